/*
 * Creates Glide model loaders, and kind chooses the loader and its delegate. Kind 0 gives a URL
 * loader over an OkHttp call factory, kind 1 a string loader over a DataConverter, and any other
 * value a ConvertingLoader over a SoloSession.
 */
package glide.okhttp;

import adapters.ConvertingLoader;

import app.solo.SoloSession;

import loaders.DataConverter;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import okhttp3.Call.Factory;
import okhttp3.OkHttpClient;

public final class FetcherFactory implements ModelLoaderFactory {
    /**
     * Volatile, so a client published inside the double-checked lock below is seen by other
     * threads.
     */
    public static volatile OkHttpClient client;
    public int kind ;
    public final Object delegate;

    /**
     * Factory kind 1 maps to loader kind 2, the loader that only handles data:image strings.
     */
    @Override public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (kind){
            case 0:
                return new MultiModelLoader( (Factory)delegate , 0);
            case 1:
                return new MultiModelLoader( (DataConverter)delegate , 2);
            default:
                return new ConvertingLoader( (SoloSession) delegate  );
        }
    }

    public FetcherFactory(Factory client){
        this.delegate = client;
        this.kind = 0;
    }
    public FetcherFactory(int kind){
        this.kind =  kind;
        switch (kind){
            case 1:
                this.delegate = new DataConverter(3);return;
            case 2:
                this.delegate = new SoloSession(11);return;
            default:
                // One client is created lazily and shared by all factories
                if (client == null){
                    synchronized (FetcherFactory.class){
                        if (client == null){
                            client = new OkHttpClient() ;
                        }
                    }
                }
                this.delegate = client ;
                // Unrecognized kinds, such as 0 or 5, are normalized to 0 so that build returns
                // the URL loader.
                this.kind = 0;
                return;
        }

    }
}
