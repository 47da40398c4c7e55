// Stand-in: the AppSync/Apollo runtime is not served on Maven Central; Apollo's call and callback.
package com.apollographql.apollo;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

public interface GraphQLCall<T> {
    /** Sends the operation; the callback runs on the Looper of the calling thread. */
    void enqueue(Callback<T> callback);

    abstract class Callback<T> {
        public abstract void onResponse(Response<T> response);

        public abstract void onFailure(ApolloException e);
    }
}
