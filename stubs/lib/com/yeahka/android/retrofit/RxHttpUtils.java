package com.yeahka.android.retrofit;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stands in for RxHttpUtils of the com.yeahka.android.retrofit HTTP wrapper, handing on to
 * Retrofit (Gson converter, RxJava2 adapter) and OkHttp. config() holds the base URL and the
 * headers every request sends; createApi builds a service with the settings current then and
 * the common parameters of that service class (sent as request headers) and keeps it until
 * resetAllApiServices() or a new setCommonParameter for the class.
 */
public final class RxHttpUtils {
    private static final RxHttpUtils INSTANCE = new RxHttpUtils();
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static final Map<Class<?>, Map<String, String>> commonParameters = new HashMap<>();
    private static volatile boolean showLog;

    private final Config config = new Config();

    private RxHttpUtils() {
    }

    public static RxHttpUtils getInstance() {
        return INSTANCE;
    }

    /** Nothing to keep of the application: the services need no context. */
    public RxHttpUtils init(Application application) {
        return this;
    }

    public Config config() {
        return config;
    }

    /** The service for apiClass, built on first use after a reset. */
    @SuppressWarnings("unchecked")
    public static synchronized <K> K createApi(Class<K> apiClass) {
        Object service = services.get(apiClass);
        if (service == null) {
            service = INSTANCE.build(apiClass);
            services.put(apiClass, service);
        }
        return (K) service;
    }

    /** Drops every built service and its common parameters; the next createApi takes the current config. */
    public static synchronized void resetAllApiServices() {
        services.clear();
        commonParameters.clear();
    }

    /** Parameters sent (as headers) with every request of apiClass from now on, in place of earlier ones. */
    public static synchronized void setCommonParameter(Map<String, String> parameters, Class<?> apiClass) {
        commonParameters.put(apiClass, new HashMap<>(parameters));
        services.remove(apiClass);
    }

    /** Logs requests and answers to Logcat while on. */
    public static void setIsShowLog(boolean show) {
        showLog = show;
    }

    private <K> K build(Class<K> apiClass) {
        if (config.baseUrl == null) {
            throw new IllegalStateException("RxHttpUtils: no base URL configured");
        }
        Map<String, Object> headers = new HashMap<>(config.headers);
        Map<String, String> parameters = commonParameters.get(apiClass);
        if (parameters != null) {
            headers.putAll(parameters);
        }
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.d("RxHttpUtils", message))
                .setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, Object> header : headers.entrySet()) {
                        request.header(header.getKey(), String.valueOf(header.getValue()));
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(chain -> showLog ? logging.intercept(chain) : chain.proceed(chain.request()))
                .build();
        String baseUrl = config.baseUrl.endsWith("/") ? config.baseUrl : config.baseUrl + "/";
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(apiClass);
    }

    /** The global settings: base URL and the headers of every request; each set replaces the last. */
    public static final class Config {
        private volatile String baseUrl;
        private volatile Map<String, Object> headers = new HashMap<>();

        public Config setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Config setHeaders(Map<String, Object> headers) {
            this.headers = new HashMap<>(headers);
            return this;
        }
    }
}
