/*
 * Gson maps the JSON fields ccontent and reviewer straight into this holder.
 */
package mobile.xinhuamm.model.live;

public class Comment {
    public String ccontent;//评论内容
    public String reviewer;//评论人
}
