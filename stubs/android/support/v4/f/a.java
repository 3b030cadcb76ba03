/* Replaces the support library's ArrayMap under the name that zza calls; see l. */
package android.support.v4.f;

/** The array map l as a java.util.Map. */
public class a<K, V> extends l<K, V> {

    public a() {
    }

    public a(int capacity) {
        super(capacity);
    }
}
