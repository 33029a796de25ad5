package in.co.obtato.feelcom.tools.feedback;

/** What a screen offers the feedback form as the subject of a comment. */
public class FCFeedBackData {

    public static String commentSubject = "";

    public static void setCommentSubject(String subject) {
        commentSubject = subject;
    }
}
