// Stand-in for feedbackg.feedbacka, an obfuscated class of the user feedback SDK (not in this
// tree, served by no registry) whose nested callbacks its FeedbackActivity's dialogs invoke
// (feedback.callback.*). Only the callback types, each with its single call, stand here.
package feedbackg;

public class feedbacka {

    public interface a_2 {
        void a();
    }

    public interface b_2 {
        void a();
    }

    public interface c_2 {
        void a();
    }
}
