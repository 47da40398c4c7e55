// Stand-in: the AppSync/Apollo runtime is not served on Maven Central. Simplified from Apollo's: maps
// the parsed GraphQL "data" object (Gson's Map form, numbers as Double) to the operation's Data.
package com.apollographql.apollo.api;

import java.util.Map;

public interface ResponseFieldMapper<T> {
    T map(Map<String, Object> data);
}
