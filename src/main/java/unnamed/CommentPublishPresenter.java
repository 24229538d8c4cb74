package unnamed;

import org.yy.electrician.comment.api.CommentApi;
import org.yy.electrician.comment.api.bean.CommentBody;

/**
 * Publishes a comment (type null) or an ask (type "ask") on a question, under the current subject.
 */
public class CommentPublishPresenter extends BasePresenter {
    public CommentApi api = ApiClient.create(CommentApi.class);

    public void publish(String qId, String content, String type, ResultCallback<String> callback) {
        enqueue(api.add(new CommentBody(qId, content, type, PreferenceUtil.getInt("subject_id"))), callback);
    }
}
