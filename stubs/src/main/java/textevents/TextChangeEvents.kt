// Stand-in for the text-change event library the search box reads (an RxBinding-style
// TextView.textChanges; not in this tree, served by no registry under this package): an
// Observable of the view's text, its current text first, then the text after each change.
package textevents

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable

object TextChangeEvents {

    @JvmStatic
    fun textChanges(view: TextView): Observable<CharSequence> = Observable.create { emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!emitter.isDisposed) emitter.onNext(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        emitter.setCancellable { view.removeTextChangedListener(watcher) }
        emitter.onNext(view.text)
        view.addTextChangedListener(watcher)
    }
}
