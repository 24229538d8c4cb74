/*
 * Pairs one ask with a page of its reply comments.
 */
package org.yy.electrician.discuss.api.bean;

import java.util.List;

import org.yy.electrician.comment.api.bean.Comment;

public class AskDetail {

    public Ask detail;
    public List<Comment> replies;
}
