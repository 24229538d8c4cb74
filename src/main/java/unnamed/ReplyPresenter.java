package unnamed;

import org.yy.electrician.comment.api.CommentApi;
import org.yy.electrician.comment.api.bean.CommentBody;

/**
 * Replies to an ask: a comment on the ask's question that carries the ask's id.
 */
public class ReplyPresenter extends BasePresenter {
    public CommentApi api = ApiClient.create(CommentApi.class);

    public void reply(String qId, String content, String type, String aId, ResultCallback callback) {
        CommentBody body = new CommentBody(qId, content, type, PreferenceUtil.getInt("subject_id"));
        body.aId = aId;
        enqueue(api.add(body), callback);
    }
}
