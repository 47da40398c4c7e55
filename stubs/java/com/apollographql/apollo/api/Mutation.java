// Stand-in: the AppSync/Apollo runtime is not served on Maven Central; Apollo's Mutation marker type.
package com.apollographql.apollo.api;

public interface Mutation<D extends Operation.Data, T, V extends Operation.Variables> extends Operation<D, T, V> {
}
