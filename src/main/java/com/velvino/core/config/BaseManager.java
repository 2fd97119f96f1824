/*
 * Abstract base for managers: it declares listener interfaces for config download, generic
 * download and like/dislike results, and requires each subclass to implement cleanUp.
 */
package com.velvino.core.config;

public abstract class BaseManager {

    public interface ConfigDownloadListener {

        void onConfigDownloadComplete();

        void onConfigDownloadFailed();
    }
    public interface DownloadListener {
        void onDownloadSucces();

        void onDownloadFailed();
    }
    public interface AddLikeDislikeListener {

        void onSuccess();
        void onFailed();

    }

    public abstract void cleanUp();
}
