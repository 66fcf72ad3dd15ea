package longvideo.home.download;

/**
 * One definition (video quality level) offered in the download panel, and whether it is the one
 * selected. The download dialogs read the level as getLevel and the choice as isChecked; the
 * choice list reads the same values as getDefinition and isSelected.
 */
public class DefinitionItem {
    private int definition;
    private boolean selected;

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public int getLevel() {
        return definition;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return selected;
    }
}
