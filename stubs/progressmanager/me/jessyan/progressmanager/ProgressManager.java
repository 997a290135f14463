// Small stand-in for the me.jessyan progressmanager class of the same name (library not available from Maven Central), written from this app's calls.
package me.jessyan.progressmanager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Reports download progress by url. with(builder) adds a network interceptor that wraps each
 * response body; every read from it tells the listeners added for that url how many bytes have
 * been read, on the reading thread. A url's listeners are dropped once its body has been read to
 * the end or has failed.
 */
public class ProgressManager {

    private static ProgressManager instance;

    private final Map<String, List<ProgressListener>> responseListeners = new HashMap<>();
    private final AtomicLong nextId = new AtomicLong();

    public static synchronized ProgressManager getInstance() {
        if (instance == null) {
            instance = new ProgressManager();
        }
        return instance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                if (response.body() == null) {
                    return response;
                }
                String key = response.request().url().toString();
                return response.newBuilder()
                        .body(new ProgressResponseBody(key, response.body(), nextId.incrementAndGet()))
                        .build();
            }
        });
    }

    public void addResponseListener(String url, ProgressListener listener) {
        synchronized (responseListeners) {
            String key = key(url);
            List<ProgressListener> list = responseListeners.get(key);
            if (list == null) {
                list = new ArrayList<>();
                responseListeners.put(key, list);
            }
            list.add(listener);
        }
    }

    /** The url as OkHttp writes it, so that it matches the request's url. */
    private static String key(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? url : parsed.toString();
    }

    private List<ProgressListener> listeners(String key, boolean remove) {
        synchronized (responseListeners) {
            List<ProgressListener> list = remove ? responseListeners.remove(key) : responseListeners.get(key);
            return list == null ? new ArrayList<ProgressListener>() : new ArrayList<>(list);
        }
    }

    private class ProgressResponseBody extends ResponseBody {

        private final String key;
        private final ResponseBody body;
        private final long id;
        private BufferedSource source;

        ProgressResponseBody(String key, ResponseBody body, long id) {
            this.key = key;
            this.body = body;
            this.id = id;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(countingSource(body.source()));
            }
            return source;
        }

        private Source countingSource(Source delegate) {
            return new ForwardingSource(delegate) {
                private long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n;
                    try {
                        n = super.read(sink, byteCount);
                    } catch (IOException e) {
                        for (ProgressListener l : listeners(key, true)) {
                            l.onError(id, e);
                        }
                        throw e;
                    }
                    boolean finish = n == -1;
                    if (!finish) {
                        read += n;
                    }
                    ProgressInfo info = new ProgressInfo(id, read, contentLength(), finish);
                    // Listeners run on whichever thread reads the body, once for every read. The
                    // library instead posts its callbacks through a main-looper handler.
                    for (ProgressListener l : listeners(key, finish)) {
                        l.onProgress(info);
                    }
                    return n;
                }
            };
        }
    }
}
