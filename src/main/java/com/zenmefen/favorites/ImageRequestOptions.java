/*
 * Declares four shared Glide request-option objects under different names. Each one is built with
 * the default constructor, so none adds any option to Glide's defaults.
 */
package com.zenmefen.favorites;

public final class ImageRequestOptions extends com.bumptech.glide.request.BaseRequestOptions<ImageRequestOptions> {

    public static final ImageRequestOptions centerCropOptions = new ImageRequestOptions();

    public static final ImageRequestOptions circleCropOptions = new ImageRequestOptions();

    public static final ImageRequestOptions noAnimationOptions = new ImageRequestOptions();

    public static final ImageRequestOptions skipCacheOptions = new ImageRequestOptions();

}
