/*
 * Weak reference to a Throwable usable as a hash key: the hash is the referent's identity hash
 * captured at construction, so it stays stable after collection, and equality needs equal hashes
 * and the same referent.
 */
package app.tasks;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakThrowableRef extends WeakReference<Throwable>{
    public  final int identityHash;

    public WeakThrowableRef(Throwable referent, ReferenceQueue<Throwable> queue) {
        //不使用队列
        super(referent,null);
        if (referent==null){
            throw new NullPointerException("The referent cannot be null");
        }
        identityHash = System.identityHashCode(referent);
    }

    @Override
    public final boolean equals(Object o) {
        if (o != null && o.getClass() == WeakThrowableRef.class) {
            if (this == o) {
                return true;
            } else {
                WeakThrowableRef ref = (WeakThrowableRef)o;
                // After both referents are collected, get() returns null on each, so two cleared
                // references with equal hashes compare equal, while a cleared one never equals a
                // live one.
                if (identityHash == ref.identityHash && this.get() == ref.get()) {
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public final int hashCode(){
        return identityHash;
    }
}
