package app.chat.tasks;

/**
 * What CreateGroupFragment needs of the create-group screen that hosts it.
 */
public interface ActivityCreateGroupCallback {
    void setTitleText(String text);

    void hideSections();

    void finish();
}
