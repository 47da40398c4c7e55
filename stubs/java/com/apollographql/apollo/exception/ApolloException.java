// Stand-in: the AppSync/Apollo runtime is not served on Maven Central; Apollo's call failure.
package com.apollographql.apollo.exception;

public class ApolloException extends Exception {
    public ApolloException(String message) {
        super(message);
    }

    public ApolloException(String message, Throwable cause) {
        super(message, cause);
    }
}
