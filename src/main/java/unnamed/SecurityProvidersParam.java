/*
 * A SettingItem that holds a list of string pairs under the id "securityProviders", built from the
 * given level and providers. toString reads its pairs from providerHolder, not from the list
 * passed to the constructor. It joins each first and second value with no separator, so the pairs
 * (a,1) and (b,2) give "a1b2".
 */
package unnamed;

import java.util.List;

public final class SecurityProvidersParam extends SettingItem<List<? extends KeyValuePair<? extends String, ? extends String>>> {
    public final ProviderHolder providerHolder;

    public SecurityProvidersParam(ProviderHolder providerHolder, SignalLevel level, List<KeyValuePair<String, String>> providers) {
        super(2, null, level, "securityProviders", "Security providers", providers);
        this.providerHolder = providerHolder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (KeyValuePair pair : providerHolder.providers) {
            sb.append((String) pair.first);
            sb.append((String) pair.second);
        }
        String sb2 = sb.toString();
        Checks.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }
}
