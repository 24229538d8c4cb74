/*
 * Fetches one page of a question's comments; the caller picks both page and size, with the result
 * going through enqueue.
 */
package unnamed;

import java.util.List;

import org.yy.electrician.comment.api.CommentApi;
import org.yy.electrician.comment.api.bean.Comment;

/**
 * One page of a question's comments.
 */
public class CommentListPresenter extends BasePresenter {
    public CommentApi api = ApiClient.create(CommentApi.class);

    public void query(String qId, int page, int size, ResultCallback<List<Comment>> callback) {
        enqueue(api.get(qId, page, size), callback);
    }
}
