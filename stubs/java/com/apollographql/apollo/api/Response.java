// Stand-in: the AppSync/Apollo runtime is not served on Maven Central; Apollo's Response, reduced to
// the operation and its data (an answer with GraphQL errors goes to onFailure instead).
package com.apollographql.apollo.api;

public final class Response<T> {
    private final Operation<?, ?, ?> operation;
    private final T data;

    public Response(Operation<?, ?, ?> operation, T data) {
        this.operation = operation;
        this.data = data;
    }

    public Operation<?, ?, ?> operation() {
        return operation;
    }

    public T data() {
        return data;
    }
}
