package org.yy.electrician.base.api.bean;

/**
 * Request body that carries one object id.
 */
public class ID {

    public String _id;

    public ID(String _id) {
        this._id = _id;
    }
}
