// Stand-in: the AWS AppSync SDK is not served on Maven Central. A small client that really POSTs the
// operation ({"query", "variables"}) to the API URL with the x-api-key header, using OkHttp.
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class AWSAppSyncClient {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private final String apiKey;
    private final String serverUrl;

    public AWSAppSyncClient(Context context, String apiKey, String serverUrl) {
        this.apiKey = apiKey;
        this.serverUrl = serverUrl;
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> GraphQLCall<T> mutate(Mutation<D, T, V> mutation) {
        return callback -> enqueue(mutation, callback);
    }

    /** Callbacks are posted to the enqueuing thread's Looper (the main Looper if it has none). */
    private <D extends Operation.Data, T, V extends Operation.Variables> void enqueue(
            Operation<D, T, V> op, GraphQLCall.Callback<T> callback) {
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        JsonObject body = new JsonObject();
        body.addProperty("query", op.queryDocument());
        body.add("variables", GSON.toJsonTree(op.variables().valueMap()));
        Request request = new Request.Builder().url(serverUrl).header("x-api-key", apiKey)
                .post(RequestBody.create(body.toString(), JSON)).build();
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onFailure(new ApolloException("Failed to execute http call", e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String text = response.body().string();
                    JsonObject json = text.isEmpty() ? new JsonObject() : GSON.fromJson(text, JsonObject.class);
                    JsonArray errors = json.has("errors") ? json.getAsJsonArray("errors") : null;
                    // In this stub a response carrying GraphQL errors goes to onFailure, whereas
                    // Apollo hands such errors to onResponse inside the Response.
                    if (errors != null && errors.size() > 0) throw new IOException("GraphQL errors: " + errors);
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    @SuppressWarnings("unchecked")
                    Map<String, Object> data = json.has("data") && json.get("data").isJsonObject()
                            ? GSON.fromJson(json.get("data"), Map.class) : null;
                    T result = data == null ? null : op.wrapData(op.responseFieldMapper().map(data));
                    handler.post(() -> callback.onResponse(new Response<>(op, result)));
                } catch (Exception e) {
                    handler.post(() -> callback.onFailure(new ApolloException(e.getMessage(), e)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
