/*
 * Turns a model into Glide LoadData, which pairs a cache key with a fetcher built from the shared
 * delegate. The delegate is an OkHttp call factory for kind 0 and a DataConverter for every other
 * kind. Width, height and options are ignored, so a model's key and fetcher type never depend on
 * the requested size.
 */
package glide.okhttp;

import fetchers.ConvertingFetcher;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;

import loaders.BytesFetcher;
import loaders.DataConverter;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;

import okhttp3.Call.Factory;

/**
 * kind picks the model. 0 is an GlideUrl, 1 a byte array, 2 a string and any other value a file.
 * The casts in buildLoadData rely on each kind only being given its own model type.
 */
public final class MultiModelLoader implements ModelLoader {
    public final Object delegate ;
    public final int kind;
    public MultiModelLoader(Object client, int k){
        this.delegate = client ;
        this.kind = k;
    }

    /**
     * Only kind 2 filters, accepting models whose toString starts with data:image. Every other
     * kind accepts any model.
     */
    @Override
    public boolean handles(Object object) {
        switch (kind){
            case 2:
                return object.toString().startsWith("data:image");
            default:
                return true ;
        }
    }
    @Override
    public LoadData buildLoadData(Object object, int width, int height,
                                                 Options options) {
        switch (kind){
            case 0:
                GlideUrl url = (GlideUrl) object;
                // The GlideUrl serves as its own cache key.
                return new LoadData(url, new OkHttpStreamFetcher( (Factory) delegate, url) );
            case 1:
                byte[] model = (byte[]) object;
                // ObjectKey relies on the array's equals, which is identity, so two arrays with
                // equal bytes get different keys.
                return new LoadData(new ObjectKey( model), new BytesFetcher(
                        1,
                        model,
                        (DataConverter) delegate
                ));
            case 2://String
                return new LoadData(new ObjectKey( object), new ConvertingFetcher(
                        1,
                        object.toString() ,
                        (DataConverter) delegate
                ));
            default://File
                return new LoadData(new ObjectKey( object), new ConvertingFetcher(
                        2,
                        object,
                        (DataConverter) delegate
                ));
        }
    }
}
