// Stand-in: the AppSync/Apollo runtime is not served on Maven Central; this is the part of Apollo's
// Operation that the generated AppSync code and the stand-in AWSAppSyncClient use.
package com.apollographql.apollo.api;

import java.util.Collections;
import java.util.Map;

public interface Operation<D extends Operation.Data, T, V extends Operation.Variables> {
    String queryDocument();

    V variables();

    ResponseFieldMapper<D> responseFieldMapper();

    T wrapData(D data);

    interface Data {
    }

    class Variables {
        /** Variable name to value; values are serialised to JSON as they are. */
        public Map<String, Object> valueMap() {
            return Collections.emptyMap();
        }
    }
}
