package com.velvino.core.share;

/**
 * One app a reader logs in, comments or shares through: its package, and the name of the account
 * signed in with it.
 */
public class CommentApp {
    public String packageName;
    public String userName;
}
