/*
 * Holds a single Retrofit instance built once with an OkHttp client that has 10-second timeouts
 * and CommonInterceptor. BlockingCallAdapterFactory makes every service method whose return type
 * is an ApiResponse subtype run its call synchronously and return the body itself. Transport and
 * HTTP errors are turned into a failed ApiResponse instead of being thrown, so callers only need
 * to check the response code.
 */
package com.ralrevel.wangl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the synchronous backend client: service methods return the ApiResponse body directly.
 * The system property sjdt.backend, when set, replaces the backend address.
 */
public class HttpUtils {
    private static final String BASE_URL = "https://api.service.example";
    /**
     * Created eagerly when the class loads; the backend property is read once at that point.
     */
    private static final HttpUtils INSTANCE = new HttpUtils();

    private final Retrofit retrofit;

    private HttpUtils() {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new CommonInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("sjdt.backend", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new BlockingCallAdapterFactory())
                .build();
    }

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public <S> S getService(Class<S> service) {
        return retrofit.create(service);
    }

    /**
     * Executes the call on the calling thread. A transport or HTTP failure yields a response of the
     * declared type with code -1 and a message.
     */
    static class BlockingCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> rawType = getRawType(returnType);
            // Returning null tells Retrofit that this factory does not handle the type, so methods
            // not returning an ApiResponse subtype go to other adapters.
            if (!ApiResponse.class.isAssignableFrom(rawType)) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // The full declared type, for example DataResponse<List<ProductVO>>, is passed
                    // to the Gson converter, so the payload is decoded with its generic type.
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    String message;
                    try {
                        // execute blocks the calling thread until the response arrives, so service
                        // methods are called from the network pool, as InterfaceManager does
                        // through runNetworkIO.
                        Response<Object> response = call.execute();
                        if (response.isSuccessful() && response.body() != null) {
                            return response.body();
                        }
                        // Reached for a non-2xx status or an empty body; exceptions during the
                        // call are caught below and get the other message.
                        message = "网络请求出错，请重试";
                    } catch (Exception e) {
                        message = "网络出错，请重试";
                    }
                    try {
                        // Needs a no-argument constructor on the declared class; for DataResponse
                        // the payload stays null, so callers checking success() before getData()
                        // never see it.
                        ApiResponse failed = (ApiResponse) rawType.getDeclaredConstructor().newInstance();
                        failed.setCode(-1);
                        failed.setMessage(message);
                        return failed;
                    } catch (ReflectiveOperationException e) {
                        // Wraps a missing or inaccessible constructor in an unchecked exception,
                        // since adapt cannot throw checked exceptions.
                        throw new IllegalStateException(e);
                    }
                }
            };
        }
    }
}
