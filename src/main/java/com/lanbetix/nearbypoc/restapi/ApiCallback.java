/*
 * Adapts Retrofit's callback into two outcomes: a non-null body of a 2xx answer goes to
 * onSuccessResponse, and every other result goes to onApiError with a category and a message.
 * Transport failures become NETWORK with the exception's message, while HTTP failures carry text
 * taken from the error body.
 */
package com.lanbetix.nearbypoc.restapi;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Splits Retrofit's outcome into a body for 2xx answers and a typed error for everything else. */
public abstract class ApiCallback<T> implements Callback<T> {

    public enum ApiError { NETWORK, UNAUTHORIZED, SERVER, EMPTY_BODY }

    public abstract void onSuccessResponse(T responseBody);

    public abstract void onApiError(ApiError errorType, @Nullable String error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (response.isSuccessful() && body != null) {
            onSuccessResponse(body);
        } else if (response.isSuccessful()) {
            onApiError(ApiError.EMPTY_BODY, "Empty response");
        } else {
            int code = response.code();
            // 401 and 403 map to UNAUTHORIZED; any other failed code, such as 404 or 500, maps to
            // SERVER.
            onApiError(code == 401 || code == 403 ? ApiError.UNAUTHORIZED : ApiError.SERVER, errorText(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onApiError(ApiError.NETWORK, t.getMessage());
    }

    /** The "error" text of a JSON error body, else "HTTP <code>". */
    private static String errorText(Response<?> response) {
        try {
            // A missing body, non-JSON text or a non-object top level all throw here and fall
            // through to "HTTP " plus the code, e.g. "HTTP 500".
            JsonElement error = new JsonParser().parse(response.errorBody().string()).getAsJsonObject().get("error");
            if (error != null && error.isJsonPrimitive()) return error.getAsString();
        } catch (Exception ignored) {
        }
        return "HTTP " + response.code();
    }
}
