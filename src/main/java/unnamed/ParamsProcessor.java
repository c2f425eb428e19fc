package unnamed;

import java.util.Map;

/**
 * Decides how the ads timing params are combined: the merger for one key, and the merge of a
 * builder's params with its parent's.
 */
interface ParamsProcessor {
    ValueMerger getMerger(String key);

    Map<String, String> mergeParams(Map<String, String> params, Map<String, String> parentParams);
}
