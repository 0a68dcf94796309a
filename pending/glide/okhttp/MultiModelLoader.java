package glide.okhttp;

import fetchers.ConvertingFetcher;

import keys.ModelKey;

import load.LoadOptions;

import loaders.BytesFetcher;
import loaders.DataConverter;
import loaders.ImageUrl;
import loaders.LoadEntry;
import loaders.Loader;

import net.CallFactory;

/**
 * kind picks the model. 0 is an ImageUrl, 1 a byte array, 2 a string and any other value a file.
 * The casts in buildLoadData rely on each kind only being given its own model type.
 */
public final class MultiModelLoader implements Loader {
    public final Object delegate ;
    public final int kind;
    public MultiModelLoader(Object client, int k){
        this.delegate = client ;
        this.kind = k;
    }

    @Override
    public boolean handles(Object object) {
        switch (kind){
            case 2:
                // Only kind 2 filters, accepting strings that start with "data:image". Other kinds
                // accept every model.
                return object.toString().startsWith("data:image");
            default:
                return true ;
        }
    }
    @Override
    public LoadEntry buildLoadData(Object object, int width, int height,
                                                 LoadOptions options) {
        switch (kind){
            case 0:
                ImageUrl url = (ImageUrl) object;
                // The URL itself serves as the cache key.
                return new LoadEntry(url, new OkHttpStreamFetcher( (CallFactory) delegate, url) );
            case 1:
                byte[] model = (byte[]) object;
                return new LoadEntry(new ModelKey( model), new BytesFetcher(
                        1,
                        model,
                        (DataConverter) delegate
                ));
            case 2://String
                return new LoadEntry(new ModelKey( object), new ConvertingFetcher(
                        1,
                        object.toString() ,
                        (DataConverter) delegate
                ));
            default://File
                // Same fetcher as strings, but mode 2 and the model passed unconverted.
                return new LoadEntry(new ModelKey( object), new ConvertingFetcher(
                        2,
                        object,
                        (DataConverter) delegate
                ));
        }
    }
}
