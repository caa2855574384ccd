/*
 * Keeps the bean instances of one context in 46 fixed slots. Each slot is a volatile field paired
 * with a lock, and the lock is installed by compare-and-set the first time it is needed.
 * computeIfAbsent, getIfPresent and remove use a string switch to map a bean identifier to its
 * slot; a null identifier throws NullPointerException and any other unlisted one throws
 * IllegalArgumentException. computeIfAbsent fills an empty slot from the caller's supplier under
 * double-checked locking, getIfPresent and getAllPresent read the fields without locking, and
 * remove and removeEach clear slots under their locks. removeEach clears every slot first and only
 * then passes the removed handles to the destroy callback.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Supplier;

// One slot per bean identifier; each slot has a lazily created lock that guards creation and removal of its instance.
public class Default_jakarta_enterprise_context_RequestScoped_ContextInstances implements ContextInstances {

    /**
     * Slot 0's current handle, or null while the slot is empty. Only getOrCreate0 (storing into an
     * empty slot) and remove0 (clearing it) write it, and both hold lock0 when they do. It is
     * volatile, so a thread that reads a non-null value without the lock also sees everything the
     * creating thread did before storing it, and never observes a half-built handle. The first
     * case label of each switch routes here.
     */
    private volatile ContextInstanceHandle instance0;

    /**
     * Lock for slot 0. It stays null until the first getOrCreate0 that finds the slot empty, so a
     * context whose slot 0 is never filled never allocates it. Nothing here sets it back to null.
     * Every later call of lazyLock0 therefore returns the same ReentrantLock, and mutual exclusion
     * on slot 0 holds for the life of this object.
     */
    private volatile Lock lock0;
    /**
     * One static updater serves every instance of this class: it does the compare-and-set on the
     * lock0 field of whichever object it is given, so no slot needs its own AtomicReference
     * object. The string must match the field name exactly, and the field must stay a volatile,
     * non-static Lock. Otherwise newUpdater throws while the class initializes, so renaming lock0
     * means changing this string too.
     */
    private static final AtomicReferenceFieldUpdater LOCK0_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock0");

    /**
     * Returns the single lock for slot 0 and creates it on first use, without holding any lock
     * itself. If two threads race, both may build a ReentrantLock, but only the one whose
     * compare-and-set succeeds is installed. The loser discards its own lock and returns the
     * winner's, so both end up locking the same object.
     */
    private Lock lazyLock0() {
        // Reads the volatile field once into a local, so the null test and the return act on the
        // same value.
        Lock l = lock0;
        // Null means no lock has been installed yet. Once one has been, this branch is skipped and
        // the whole method costs one volatile read.
        if (l == null) {
            // Only a candidate: it is not published unless the compare-and-set below succeeds.
            l = new ReentrantLock();
            // Installs the candidate only if the field is still null. Example: threads A and B
            // both read null; A's compare-and-set succeeds, and B's fails because the field now
            // holds A's lock.
            if (!LOCK0_UPDATER.compareAndSet(this, null, l)) {
                // A failed compare-and-set means another thread installed a lock first. Since
                // lock0 is never reset to null, this re-read is sure to return that non-null lock.
                l = lock0;
            }
        }
        return l;
    }

    /**
     * Slot 1's handle; the second case label of every switch points here. Like every slot, it is
     * written only while lock1 is held and may be read without it.
     */
    private volatile ContextInstanceHandle instance1;

    private volatile Lock lock1;
    private static final AtomicReferenceFieldUpdater LOCK1_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock1");

    private Lock lazyLock1() {
        Lock l = lock1;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK1_UPDATER.compareAndSet(this, null, l)) {
                l = lock1;
            }
        }
        return l;
    }

    /**
     * Slot 2's handle. It is null until getOrCreate2 stores a non-null supplier result, and null
     * again once remove2 or removeEach clears it.
     */
    private volatile ContextInstanceHandle instance2;

    private volatile Lock lock2;
    private static final AtomicReferenceFieldUpdater LOCK2_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock2");

    private Lock lazyLock2() {
        Lock l = lock2;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK2_UPDATER.compareAndSet(this, null, l)) {
                l = lock2;
            }
        }
        return l;
    }

    /**
     * Slot 3's handle. getAllPresent copies it into the fourth local it declares, and removeEach
     * hands its removed value to the callback fourth, after slots 0 to 2.
     */
    private volatile ContextInstanceHandle instance3;

    private volatile Lock lock3;
    private static final AtomicReferenceFieldUpdater LOCK3_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock3");

    /**
     * Same compare-and-set install as lazyLock0. A thread that arrives after a winner gets the
     * winner's lock from the first read and allocates nothing.
     */
    private Lock lazyLock3() {
        Lock l = lock3;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK3_UPDATER.compareAndSet(this, null, l)) {
                l = lock3;
            }
        }
        return l;
    }

    /**
     * Slot 4's handle; lazyLock4 is the only way code here obtains the lock that guards its
     * writes.
     */
    private volatile ContextInstanceHandle instance4;

    private volatile Lock lock4;
    private static final AtomicReferenceFieldUpdater LOCK4_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock4");

    private Lock lazyLock4() {
        Lock l = lock4;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK4_UPDATER.compareAndSet(this, null, l)) {
                l = lock4;
            }
        }
        return l;
    }

    /**
     * Slot 5's handle, sixth in every switch. Each of the 46 slots repeats this pattern of field,
     * lock, updater and lazy lock getter.
     */
    private volatile ContextInstanceHandle instance5;

    private volatile Lock lock5;
    private static final AtomicReferenceFieldUpdater LOCK5_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock5");

    private Lock lazyLock5() {
        Lock l = lock5;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK5_UPDATER.compareAndSet(this, null, l)) {
                l = lock5;
            }
        }
        return l;
    }

    /**
     * Slot 6's handle. Its identifier contains a hyphen, so getAllPresent and removeEach spell
     * their matching locals with an underscore in that place.
     */
    private volatile ContextInstanceHandle instance6;

    private volatile Lock lock6;
    private static final AtomicReferenceFieldUpdater LOCK6_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock6");

    private Lock lazyLock6() {
        Lock l = lock6;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK6_UPDATER.compareAndSet(this, null, l)) {
                l = lock6;
            }
        }
        return l;
    }

    /**
     * Slot 7's handle, held in its own field, so a lookup costs one string switch plus one field
     * read.
     */
    private volatile ContextInstanceHandle instance7;

    private volatile Lock lock7;
    private static final AtomicReferenceFieldUpdater LOCK7_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock7");

    private Lock lazyLock7() {
        Lock l = lock7;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK7_UPDATER.compareAndSet(this, null, l)) {
                l = lock7;
            }
        }
        return l;
    }

    /**
     * Slot 8's handle, reached through the ninth label in computeIfAbsent, getIfPresent and
     * remove.
     */
    private volatile ContextInstanceHandle instance8;

    private volatile Lock lock8;
    private static final AtomicReferenceFieldUpdater LOCK8_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock8");

    private Lock lazyLock8() {
        Lock l = lock8;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK8_UPDATER.compareAndSet(this, null, l)) {
                l = lock8;
            }
        }
        return l;
    }

    /**
     * Slot 9's handle. It stays non-null across any number of computeIfAbsent calls until a remove
     * clears it.
     */
    private volatile ContextInstanceHandle instance9;

    private volatile Lock lock9;
    private static final AtomicReferenceFieldUpdater LOCK9_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock9");

    /**
     * Returns lock9 and installs it by compare-and-set the first time. At most one ReentrantLock
     * is ever installed in lock9.
     */
    private Lock lazyLock9() {
        Lock l = lock9;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK9_UPDATER.compareAndSet(this, null, l)) {
                l = lock9;
            }
        }
        return l;
    }

    /**
     * Slot 10's handle; the two-digit slots use the same naming: instance10, lock10,
     * LOCK10_UPDATER.
     */
    private volatile ContextInstanceHandle instance10;

    private volatile Lock lock10;
    /**
     * The string names the field lock10. It must change along with the field name, or class
     * initialization fails.
     */
    private static final AtomicReferenceFieldUpdater LOCK10_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock10");

    private Lock lazyLock10() {
        Lock l = lock10;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK10_UPDATER.compareAndSet(this, null, l)) {
                l = lock10;
            }
        }
        return l;
    }

    /**
     * Slot 11's handle. getIfPresent returns it directly, so callers of that method can see null
     * here whenever the slot is empty.
     */
    private volatile ContextInstanceHandle instance11;

    private volatile Lock lock11;
    private static final AtomicReferenceFieldUpdater LOCK11_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock11");

    private Lock lazyLock11() {
        Lock l = lock11;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK11_UPDATER.compareAndSet(this, null, l)) {
                l = lock11;
            }
        }
        return l;
    }

    /**
     * Slot 12's handle. Its identifier starts with a digit; the handle_ prefix on the mirrored
     * locals is what makes such names legal in Java.
     */
    private volatile ContextInstanceHandle instance12;

    private volatile Lock lock12;
    private static final AtomicReferenceFieldUpdater LOCK12_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock12");

    private Lock lazyLock12() {
        Lock l = lock12;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK12_UPDATER.compareAndSet(this, null, l)) {
                l = lock12;
            }
        }
        return l;
    }

    /**
     * Slot 13's handle. An empty slot costs only this null field and a null lock field.
     */
    private volatile ContextInstanceHandle instance13;

    private volatile Lock lock13;
    private static final AtomicReferenceFieldUpdater LOCK13_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock13");

    private Lock lazyLock13() {
        Lock l = lock13;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK13_UPDATER.compareAndSet(this, null, l)) {
                l = lock13;
            }
        }
        return l;
    }

    /**
     * Slot 14's handle. Its label's hyphen appears as an underscore in the matching locals of
     * getAllPresent and removeEach.
     */
    private volatile ContextInstanceHandle instance14;

    private volatile Lock lock14;
    private static final AtomicReferenceFieldUpdater LOCK14_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock14");

    private Lock lazyLock14() {
        Lock l = lock14;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK14_UPDATER.compareAndSet(this, null, l)) {
                l = lock14;
            }
        }
        return l;
    }

    /**
     * Slot 15's handle. Slot numbers follow the ascending character order of the case labels,
     * which is also the order in which removeEach passes handles to the destroy action.
     */
    private volatile ContextInstanceHandle instance15;

    private volatile Lock lock15;
    private static final AtomicReferenceFieldUpdater LOCK15_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock15");

    private Lock lazyLock15() {
        Lock l = lock15;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK15_UPDATER.compareAndSet(this, null, l)) {
                l = lock15;
            }
        }
        return l;
    }

    /**
     * Slot 16's handle. Like every slot, it is written only by its own getOrCreate and remove
     * methods.
     */
    private volatile ContextInstanceHandle instance16;

    private volatile Lock lock16;
    private static final AtomicReferenceFieldUpdater LOCK16_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock16");

    private Lock lazyLock16() {
        Lock l = lock16;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK16_UPDATER.compareAndSet(this, null, l)) {
                l = lock16;
            }
        }
        return l;
    }

    /**
     * Slot 17's handle; the eighteenth label in each switch maps here.
     */
    private volatile ContextInstanceHandle instance17;

    private volatile Lock lock17;
    private static final AtomicReferenceFieldUpdater LOCK17_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock17");

    private Lock lazyLock17() {
        Lock l = lock17;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK17_UPDATER.compareAndSet(this, null, l)) {
                l = lock17;
            }
        }
        return l;
    }

    /**
     * Slot 18's handle. Because the field is volatile, reading it without a lock returns either
     * null or a fully published handle.
     */
    private volatile ContextInstanceHandle instance18;

    private volatile Lock lock18;
    private static final AtomicReferenceFieldUpdater LOCK18_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock18");

    private Lock lazyLock18() {
        Lock l = lock18;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK18_UPDATER.compareAndSet(this, null, l)) {
                l = lock18;
            }
        }
        return l;
    }

    /**
     * Slot 19's handle. lock19 stays null for the whole life of this object if slot 19 is never
     * filled.
     */
    private volatile ContextInstanceHandle instance19;

    private volatile Lock lock19;
    private static final AtomicReferenceFieldUpdater LOCK19_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock19");

    private Lock lazyLock19() {
        Lock l = lock19;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK19_UPDATER.compareAndSet(this, null, l)) {
                l = lock19;
            }
        }
        return l;
    }

    /**
     * Slot 20's handle; the twenty-first label in each switch maps here.
     */
    private volatile ContextInstanceHandle instance20;

    private volatile Lock lock20;
    private static final AtomicReferenceFieldUpdater LOCK20_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock20");

    /**
     * Never blocks: it uses only a volatile read and a compare-and-set, so callers can use it
     * before they hold any lock.
     */
    private Lock lazyLock20() {
        Lock l = lock20;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK20_UPDATER.compareAndSet(this, null, l)) {
                l = lock20;
            }
        }
        return l;
    }

    /**
     * Slot 21's handle. getAllPresent and removeEach each reach it through one local named after
     * its identifier.
     */
    private volatile ContextInstanceHandle instance21;

    private volatile Lock lock21;
    private static final AtomicReferenceFieldUpdater LOCK21_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock21");

    private Lock lazyLock21() {
        Lock l = lock21;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK21_UPDATER.compareAndSet(this, null, l)) {
                l = lock21;
            }
        }
        return l;
    }

    /**
     * Slot 22's handle. Its label contains a hyphen, so the locals that mirror it use an
     * underscore in that place.
     */
    private volatile ContextInstanceHandle instance22;

    private volatile Lock lock22;
    private static final AtomicReferenceFieldUpdater LOCK22_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock22");

    private Lock lazyLock22() {
        Lock l = lock22;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK22_UPDATER.compareAndSet(this, null, l)) {
                l = lock22;
            }
        }
        return l;
    }

    /**
     * Slot 23's handle. The twenty-fourth label of every switch leads here, and all three switches
     * must keep that mapping.
     */
    private volatile ContextInstanceHandle instance23;

    private volatile Lock lock23;
    private static final AtomicReferenceFieldUpdater LOCK23_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock23");

    private Lock lazyLock23() {
        Lock l = lock23;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK23_UPDATER.compareAndSet(this, null, l)) {
                l = lock23;
            }
        }
        return l;
    }

    /**
     * Slot 24's handle. A null value is the only marker of an empty slot; there is no separate
     * flag.
     */
    private volatile ContextInstanceHandle instance24;

    private volatile Lock lock24;
    private static final AtomicReferenceFieldUpdater LOCK24_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock24");

    private Lock lazyLock24() {
        Lock l = lock24;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK24_UPDATER.compareAndSet(this, null, l)) {
                l = lock24;
            }
        }
        return l;
    }

    /**
     * Slot 25's handle. It is written only under lock25 but read freely; each write replaces the
     * whole reference, so a reader sees either the old value or the new one.
     */
    private volatile ContextInstanceHandle instance25;

    private volatile Lock lock25;
    private static final AtomicReferenceFieldUpdater LOCK25_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock25");

    private Lock lazyLock25() {
        Lock l = lock25;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK25_UPDATER.compareAndSet(this, null, l)) {
                l = lock25;
            }
        }
        return l;
    }

    /**
     * Slot 26's handle; the twenty-seventh case label maps here.
     */
    private volatile ContextInstanceHandle instance26;

    private volatile Lock lock26;
    /**
     * Updater for lock26. One static instance serves every object of this class, which passes
     * itself as the target of compareAndSet.
     */
    private static final AtomicReferenceFieldUpdater LOCK26_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock26");

    private Lock lazyLock26() {
        Lock l = lock26;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK26_UPDATER.compareAndSet(this, null, l)) {
                l = lock26;
            }
        }
        return l;
    }

    /**
     * Slot 27's handle. A handle stored here stays until it is removed, since nothing here
     * overwrites a non-null value.
     */
    private volatile ContextInstanceHandle instance27;

    private volatile Lock lock27;
    private static final AtomicReferenceFieldUpdater LOCK27_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock27");

    private Lock lazyLock27() {
        Lock l = lock27;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK27_UPDATER.compareAndSet(this, null, l)) {
                l = lock27;
            }
        }
        return l;
    }

    /**
     * Slot 28's handle. Its label and slot 29's share a first character, and 'M' precedes 'a' in
     * character order, which fixes their order.
     */
    private volatile ContextInstanceHandle instance28;

    private volatile Lock lock28;
    private static final AtomicReferenceFieldUpdater LOCK28_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock28");

    private Lock lazyLock28() {
        Lock l = lock28;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK28_UPDATER.compareAndSet(this, null, l)) {
                l = lock28;
            }
        }
        return l;
    }

    /**
     * Slot 29's handle. Its label has hyphens, each replaced by an underscore in the matching
     * locals.
     */
    private volatile ContextInstanceHandle instance29;

    private volatile Lock lock29;
    private static final AtomicReferenceFieldUpdater LOCK29_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock29");

    private Lock lazyLock29() {
        Lock l = lock29;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK29_UPDATER.compareAndSet(this, null, l)) {
                l = lock29;
            }
        }
        return l;
    }

    /**
     * Slot 30's handle. Its label begins with an underscore, so the matching locals read handle__
     * with two underscores once the prefix is added.
     */
    private volatile ContextInstanceHandle instance30;

    private volatile Lock lock30;
    private static final AtomicReferenceFieldUpdater LOCK30_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock30");

    private Lock lazyLock30() {
        Lock l = lock30;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK30_UPDATER.compareAndSet(this, null, l)) {
                l = lock30;
            }
        }
        return l;
    }

    /**
     * Slot 31's handle, for the thirty-second case label in every switch.
     */
    private volatile ContextInstanceHandle instance31;

    private volatile Lock lock31;
    private static final AtomicReferenceFieldUpdater LOCK31_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock31");

    private Lock lazyLock31() {
        Lock l = lock31;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK31_UPDATER.compareAndSet(this, null, l)) {
                l = lock31;
            }
        }
        return l;
    }

    /**
     * Slot 32's handle. Only a supplier result cast to ContextInstanceHandle is ever stored here.
     */
    private volatile ContextInstanceHandle instance32;

    private volatile Lock lock32;
    private static final AtomicReferenceFieldUpdater LOCK32_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock32");

    private Lock lazyLock32() {
        Lock l = lock32;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK32_UPDATER.compareAndSet(this, null, l)) {
                l = lock32;
            }
        }
        return l;
    }

    /**
     * Slot 33's handle. Its label has underscores but no hyphens, so the mirrored local names
     * differ from it only by the prefix.
     */
    private volatile ContextInstanceHandle instance33;

    private volatile Lock lock33;
    private static final AtomicReferenceFieldUpdater LOCK33_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock33");

    private Lock lazyLock33() {
        Lock l = lock33;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK33_UPDATER.compareAndSet(this, null, l)) {
                l = lock33;
            }
        }
        return l;
    }

    /**
     * Slot 34's handle. Its label sorts before slot 35's because '6' precedes 'g' in character
     * order.
     */
    private volatile ContextInstanceHandle instance34;

    private volatile Lock lock34;
    private static final AtomicReferenceFieldUpdater LOCK34_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock34");

    private Lock lazyLock34() {
        Lock l = lock34;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK34_UPDATER.compareAndSet(this, null, l)) {
                l = lock34;
            }
        }
        return l;
    }

    /**
     * Slot 35's handle. Its label holds hyphens, which become underscores in the locals of
     * getAllPresent and removeEach.
     */
    private volatile ContextInstanceHandle instance35;

    private volatile Lock lock35;
    private static final AtomicReferenceFieldUpdater LOCK35_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock35");

    private Lock lazyLock35() {
        Lock l = lock35;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK35_UPDATER.compareAndSet(this, null, l)) {
                l = lock35;
            }
        }
        return l;
    }

    /**
     * Slot 36's handle; the thirty-seventh label maps here.
     */
    private volatile ContextInstanceHandle instance36;

    private volatile Lock lock36;
    private static final AtomicReferenceFieldUpdater LOCK36_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock36");

    /**
     * Lock getter for slot 36. Several first callers of getOrCreate36 may enter it at once, and
     * the compare-and-set makes them all use the same lock.
     */
    private Lock lazyLock36() {
        Lock l = lock36;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK36_UPDATER.compareAndSet(this, null, l)) {
                l = lock36;
            }
        }
        return l;
    }

    /**
     * Slot 37's handle. getIfPresent returns it without locking, possibly while getOrCreate37 is
     * still running the supplier, in which case it returns null.
     */
    private volatile ContextInstanceHandle instance37;

    private volatile Lock lock37;
    private static final AtomicReferenceFieldUpdater LOCK37_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock37");

    private Lock lazyLock37() {
        Lock l = lock37;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK37_UPDATER.compareAndSet(this, null, l)) {
                l = lock37;
            }
        }
        return l;
    }

    /**
     * Slot 38's handle. Its label is a letter followed by a hyphen, which becomes handle_o_ in the
     * locals.
     */
    private volatile ContextInstanceHandle instance38;

    private volatile Lock lock38;
    private static final AtomicReferenceFieldUpdater LOCK38_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock38");

    private Lock lazyLock38() {
        Lock l = lock38;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK38_UPDATER.compareAndSet(this, null, l)) {
                l = lock38;
            }
        }
        return l;
    }

    /**
     * Slot 39's handle, fortieth in each switch's case list.
     */
    private volatile ContextInstanceHandle instance39;

    private volatile Lock lock39;
    private static final AtomicReferenceFieldUpdater LOCK39_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock39");

    private Lock lazyLock39() {
        Lock l = lock39;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK39_UPDATER.compareAndSet(this, null, l)) {
                l = lock39;
            }
        }
        return l;
    }

    /**
     * Slot 40's handle. Its label contains hyphens, so the mirrored locals spell them as
     * underscores.
     */
    private volatile ContextInstanceHandle instance40;

    private volatile Lock lock40;
    private static final AtomicReferenceFieldUpdater LOCK40_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock40");

    private Lock lazyLock40() {
        Lock l = lock40;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK40_UPDATER.compareAndSet(this, null, l)) {
                l = lock40;
            }
        }
        return l;
    }

    /**
     * Slot 41's handle; the forty-second label maps here.
     */
    private volatile ContextInstanceHandle instance41;

    private volatile Lock lock41;
    private static final AtomicReferenceFieldUpdater LOCK41_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock41");

    private Lock lazyLock41() {
        Lock l = lock41;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK41_UPDATER.compareAndSet(this, null, l)) {
                l = lock41;
            }
        }
        return l;
    }

    /**
     * Slot 42's handle. Its label's hyphen becomes an underscore in getAllPresent's local.
     */
    private volatile ContextInstanceHandle instance42;

    private volatile Lock lock42;
    private static final AtomicReferenceFieldUpdater LOCK42_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock42");

    private Lock lazyLock42() {
        Lock l = lock42;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK42_UPDATER.compareAndSet(this, null, l)) {
                l = lock42;
            }
        }
        return l;
    }

    /**
     * Slot 43's handle. It sorts before slot 44 because '7' precedes 'o' in character order.
     */
    private volatile ContextInstanceHandle instance43;

    private volatile Lock lock43;
    private static final AtomicReferenceFieldUpdater LOCK43_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock43");

    private Lock lazyLock43() {
        Lock l = lock43;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK43_UPDATER.compareAndSet(this, null, l)) {
                l = lock43;
            }
        }
        return l;
    }

    /**
     * Slot 44's handle, second to last in every switch and in removeEach's destroy order.
     */
    private volatile ContextInstanceHandle instance44;

    private volatile Lock lock44;
    private static final AtomicReferenceFieldUpdater LOCK44_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock44");

    private Lock lazyLock44() {
        Lock l = lock44;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK44_UPDATER.compareAndSet(this, null, l)) {
                l = lock44;
            }
        }
        return l;
    }

    /**
     * Slot 45's handle, the last slot. Another slot would need its own field, lock, updater, lock
     * getter, getOrCreate and remove methods, a case in all three switches, and lines in
     * getAllPresent and removeEach.
     */
    private volatile ContextInstanceHandle instance45;

    private volatile Lock lock45;
    private static final AtomicReferenceFieldUpdater LOCK45_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "lock45");

    private Lock lazyLock45() {
        Lock l = lock45;
        if (l == null) {
            l = new ReentrantLock();
            if (!LOCK45_UPDATER.compareAndSet(this, null, l)) {
                l = lock45;
            }
        }
        return l;
    }

    /**
     * Returns the handle in the slot for id, creating it through contextualSupplier if the slot is
     * empty. A string switch compares hash codes and then calls equals, so only an exact match of
     * one of the 46 labels selects a slot. A null id throws NullPointerException from the switch
     * itself.
     */
    @Override
    public ContextInstanceHandle computeIfAbsent(String id, Supplier contextualSupplier) {
        switch (id) {
            // Each label here has a twin at the same position in getIfPresent and remove. All
            // three must send it to the same slot number, or remove would clear a different slot
            // from the one computeIfAbsent filled.
            case "0nNqJZNjgtpI7qVpIrQGOGkboOM":
                return getOrCreate0(contextualSupplier);
            case "1HY1dP1zDUVrkQodAwZsti3ZQzE":
                return getOrCreate1(contextualSupplier);
            case "1Lrgcz75QZ77eSqAXJ2ZP9_Ld_0":
                return getOrCreate2(contextualSupplier);
            case "1_E1UvfLsqeApfuowgTB50Uv1Lo":
                return getOrCreate3(contextualSupplier);
            case "1bpNT_SAW_VSoerSuprsO_X93tQ":
                return getOrCreate4(contextualSupplier);
            case "2Lj54kaduB0Gpx2mMyiykNh2VaY":
                return getOrCreate5(contextualSupplier);
            case "2pV47F-sK17jeIA72Me6iE3elfE":
                return getOrCreate6(contextualSupplier);
            case "2u093P81AgGIXkfdW_rlWcTm9rI":
                return getOrCreate7(contextualSupplier);
            case "2vzLDGqTNCWO9GZ-l4pCeh0iIew":
                return getOrCreate8(contextualSupplier);
            case "37Dej9xtZYpPykbOGnppUMN32bc":
                return getOrCreate9(contextualSupplier);
            case "3bGqlaBEaVF6B6dQjH7xRtrVNY0":
                return getOrCreate10(contextualSupplier);
            case "4jpxK48yF-ERuOz_40g8t0t8IL8":
                return getOrCreate11(contextualSupplier);
            case "9SXop2VZMJE1eLo-Y1yb6wWOdpg":
                return getOrCreate12(contextualSupplier);
            case "A5B9b3DmxLFIDiA5LjB_t7RmOKw":
                return getOrCreate13(contextualSupplier);
            case "B-Ula3shMCMDHaWGRCHMTrs1SVo":
                return getOrCreate14(contextualSupplier);
            case "C1R5heRJiUYADwtJyCKMH18lSk4":
                return getOrCreate15(contextualSupplier);
            case "CLcIt0uwSFhIV8omerocyz3nmpk":
                return getOrCreate16(contextualSupplier);
            case "CdAha9OO6IXHyUuLDqqFSUDsYnQ":
                return getOrCreate17(contextualSupplier);
            case "ETxbR0bRvfUFTKwgZBnVA9fQ27g":
                return getOrCreate18(contextualSupplier);
            case "GEcvLawUnN06QfHOGm8_pSUf4EE":
                return getOrCreate19(contextualSupplier);
            case "LOK2hDsCeczRoD8uQT_GtBS-SGs":
                return getOrCreate20(contextualSupplier);
            case "MwQBdZVa7qXkttunPJUnI2rPEEI":
                return getOrCreate21(contextualSupplier);
            case "Nefrim83HUp-1a7e90yjQB16ZTc":
                return getOrCreate22(contextualSupplier);
            case "Pt1i5qc3MgqJlVKnUT8sQzAoN_c":
                return getOrCreate23(contextualSupplier);
            case "QirPWJjKCiRSHAowGmHncLANK-Q":
                return getOrCreate24(contextualSupplier);
            case "RzOXCOgUAhaL2Y3Fx06hh-qiEzw":
                return getOrCreate25(contextualSupplier);
            case "U2HhgeU9HyVtfIwicXHUzLS_sUU":
                return getOrCreate26(contextualSupplier);
            case "XE7VZmLCQixdjFIncfghddftias":
                return getOrCreate27(contextualSupplier);
            case "ZMes0Yo6HsWixdWYNWZOvMsRHzQ":
                return getOrCreate28(contextualSupplier);
            case "Za0-lEA7IUa6Y4J-C4mQ-hVs-9o":
                return getOrCreate29(contextualSupplier);
            case "_FPRcZHIzLo-jPctcyppihphCM0":
                return getOrCreate30(contextualSupplier);
            case "d1kDln05Z3pQ1lmkyPB8LNJUjpA":
                return getOrCreate31(contextualSupplier);
            case "gJdM-P3R1gGUNAwONeRIW0R35xc":
                return getOrCreate32(contextualSupplier);
            case "j_CyduwEoait_6ZekOE8EBmeseg":
                return getOrCreate33(contextualSupplier);
            case "l67KmIotm0qfDC6EYDQ6OsgG5aw":
                return getOrCreate34(contextualSupplier);
            case "lg6jy-sfRZ4-0duLd7n0nqBEnms":
                return getOrCreate35(contextualSupplier);
            case "lk6MCLM3rfeW9gRxSy59l0xclxM":
                return getOrCreate36(contextualSupplier);
            case "nkyYhn7YZKCJHwItsrX6Wpyi3Xw":
                return getOrCreate37(contextualSupplier);
            case "o-QGAk-9_rJXdlrtBtpoJZDM0Dc":
                return getOrCreate38(contextualSupplier);
            case "qck1pYA920W00ZvnhzfBZpWPtOg":
                return getOrCreate39(contextualSupplier);
            case "uR7KjQ38-uw7rMCP-ltlLKgUPT8":
                return getOrCreate40(contextualSupplier);
            case "vMX6XcEQxGOuUsLZ6NV6x5YVpoM":
                return getOrCreate41(contextualSupplier);
            case "vfC5sYJVzb8EQw-k25NgNstcnos":
                return getOrCreate42(contextualSupplier);
            case "w7QTmOa_y4RRKIlI4TqmPtN2Qk0":
                return getOrCreate43(contextualSupplier);
            case "wov24N9Id20Ler1zeSsyPMlbD4w":
                return getOrCreate44(contextualSupplier);
            case "xI7ou3Qzoo-bzy0SIEnhAofwjUA":
                return getOrCreate45(contextualSupplier);
            // Unlisted identifiers fail instead of being stored, because the slots are fixed
            // fields and cannot grow.
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * Returns slot 0's handle, running the supplier only while holding lock0 and never once the
     * slot holds a handle. Example: threads A and B both read null. A takes lock0, re-reads null,
     * calls the supplier and stores the result. B then gets the lock, re-reads the stored handle
     * and returns it without calling its own supplier.
     */
    private ContextInstanceHandle getOrCreate0(Supplier contextualSupplier) {
        // Fast path: once the slot is filled, callers return after one volatile read and never
        // touch the lock.
        ContextInstanceHandle ret = instance0;
        if (ret == null) {
            // The lock is obtained only on the slow path, so reading a filled slot never allocates
            // one.
            Lock lock = lazyLock0();
            // Taken before the try, so that finally never unlocks a lock this thread failed to
            // acquire.
            lock.lock();
            try {
                // Re-read under the lock: another thread may have filled the slot between the
                // first read and this point. Acting on the stale null would call the supplier
                // twice and overwrite the first handle.
                ret = instance0;
                if (ret == null) {
                    // The supplier runs while lock0 is held, so other callers for slot 0 wait
                    // until it returns. The raw Supplier result is cast, so a result of another
                    // type throws ClassCastException. A null result leaves the slot empty, and the
                    // next call runs the supplier again. If the supplier throws, the slot stays
                    // empty and the exception reaches the caller after finally unlocks.
                    instance0 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                // Runs on every exit, including a supplier exception, so slot 0 is never left
                // locked.
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 1 version of getOrCreate0. Holding lock1 while its supplier runs does not stop callers
     * of any other slot, because each slot has its own lock.
     */
    private ContextInstanceHandle getOrCreate1(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance1;
        if (ret == null) {
            Lock lock = lazyLock1();
            lock.lock();
            try {
                ret = instance1;
                if (ret == null) {
                    instance1 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Double-checked creation for slot 2. Storing a null result leaves the slot empty, so the next
     * call runs the supplier again.
     */
    private ContextInstanceHandle getOrCreate2(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance2;
        if (ret == null) {
            Lock lock = lazyLock2();
            lock.lock();
            try {
                ret = instance2;
                if (ret == null) {
                    instance2 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 3 creation. If the supplier throws, finally releases lock3 and the slot stays null, so
     * a later call can try again.
     */
    private ContextInstanceHandle getOrCreate3(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance3;
        if (ret == null) {
            Lock lock = lazyLock3();
            lock.lock();
            try {
                ret = instance3;
                if (ret == null) {
                    instance3 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 4 creation. The re-read under lock4 turns a race of many first callers into one
     * supplier call, with every caller returning its result.
     */
    private ContextInstanceHandle getOrCreate4(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance4;
        if (ret == null) {
            Lock lock = lazyLock4();
            lock.lock();
            try {
                ret = instance4;
                if (ret == null) {
                    instance4 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 5 creation: one volatile read once the slot is filled, and lock5 only while it is
     * empty.
     */
    private ContextInstanceHandle getOrCreate5(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance5;
        if (ret == null) {
            Lock lock = lazyLock5();
            lock.lock();
            try {
                ret = instance5;
                if (ret == null) {
                    instance5 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 6 creation. The handle is published through a volatile write, so a thread that later
     * reads it on the fast path also sees the state the supplier built.
     */
    private ContextInstanceHandle getOrCreate6(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance6;
        if (ret == null) {
            Lock lock = lazyLock6();
            lock.lock();
            try {
                ret = instance6;
                if (ret == null) {
                    instance6 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 7 creation. Callers that arrive while the supplier runs block on lock7, then return the
     * stored handle from the re-read.
     */
    private ContextInstanceHandle getOrCreate7(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance7;
        if (ret == null) {
            Lock lock = lazyLock7();
            lock.lock();
            try {
                ret = instance7;
                if (ret == null) {
                    instance7 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 8 creation, with the same steps as getOrCreate0 but instance8 and lock8. Each copy must
     * use its own slot's field and lock; a mixed-up index would guard one slot with another slot's
     * lock.
     */
    private ContextInstanceHandle getOrCreate8(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance8;
        if (ret == null) {
            Lock lock = lazyLock8();
            lock.lock();
            try {
                ret = instance8;
                if (ret == null) {
                    instance8 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 9 creation. Once the slot is filled, the suppliers passed by later callers are ignored.
     */
    private ContextInstanceHandle getOrCreate9(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance9;
        if (ret == null) {
            Lock lock = lazyLock9();
            lock.lock();
            try {
                ret = instance9;
                if (ret == null) {
                    instance9 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 10 creation. The first read skips the lock on every call after creation.
     */
    private ContextInstanceHandle getOrCreate10(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance10;
        if (ret == null) {
            Lock lock = lazyLock10();
            lock.lock();
            try {
                ret = instance10;
                if (ret == null) {
                    instance10 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 11 creation. lock11 is allocated by the first call that finds the slot empty, not when
     * this object is built.
     */
    private ContextInstanceHandle getOrCreate11(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance11;
        if (ret == null) {
            Lock lock = lazyLock11();
            lock.lock();
            try {
                ret = instance11;
                if (ret == null) {
                    instance11 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 12 creation. The cast after get() is needed because the supplier is a raw Supplier,
     * whose result is typed as Object.
     */
    private ContextInstanceHandle getOrCreate12(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance12;
        if (ret == null) {
            Lock lock = lazyLock12();
            lock.lock();
            try {
                ret = instance12;
                if (ret == null) {
                    instance12 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 13 creation. The outer null test alone is not enough, which is why it is repeated once
     * lock13 is held.
     */
    private ContextInstanceHandle getOrCreate13(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance13;
        if (ret == null) {
            Lock lock = lazyLock13();
            lock.lock();
            try {
                ret = instance13;
                if (ret == null) {
                    instance13 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 14 creation. The supplier decides how the instance is built; this method only stores
     * what it returns.
     */
    private ContextInstanceHandle getOrCreate14(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance14;
        if (ret == null) {
            Lock lock = lazyLock14();
            lock.lock();
            try {
                ret = instance14;
                if (ret == null) {
                    instance14 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 15 creation. ret ends up holding the handle seen on the fast path, the one another
     * thread stored, or the one just created.
     */
    private ContextInstanceHandle getOrCreate15(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance15;
        if (ret == null) {
            Lock lock = lazyLock15();
            lock.lock();
            try {
                ret = instance15;
                if (ret == null) {
                    instance15 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 16 creation. If the supplier returns a handle already stored in another slot, both
     * slots hold it, and getAllPresent reports it once.
     */
    private ContextInstanceHandle getOrCreate16(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance16;
        if (ret == null) {
            Lock lock = lazyLock16();
            lock.lock();
            try {
                ret = instance16;
                if (ret == null) {
                    instance16 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 17 creation. lock17 is a ReentrantLock, so if the supplier calls computeIfAbsent for
     * this same slot on the same thread, that thread takes the lock again and finds the slot still
     * empty.
     */
    private ContextInstanceHandle getOrCreate17(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance17;
        if (ret == null) {
            Lock lock = lazyLock17();
            lock.lock();
            try {
                ret = instance17;
                if (ret == null) {
                    instance17 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 18 creation. The chained assignment stores into instance18 and ret in one expression,
     * so the value returned is the value stored.
     */
    private ContextInstanceHandle getOrCreate18(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance18;
        if (ret == null) {
            Lock lock = lazyLock18();
            lock.lock();
            try {
                ret = instance18;
                if (ret == null) {
                    instance18 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 19 creation. A caller gets the same handle object every time until slot 19 is removed.
     */
    private ContextInstanceHandle getOrCreate19(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance19;
        if (ret == null) {
            Lock lock = lazyLock19();
            lock.lock();
            try {
                ret = instance19;
                if (ret == null) {
                    instance19 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 20 creation. lock20 is taken only while the slot is empty, so once it is filled,
     * lookups never contend.
     */
    private ContextInstanceHandle getOrCreate20(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance20;
        if (ret == null) {
            Lock lock = lazyLock20();
            lock.lock();
            try {
                ret = instance20;
                if (ret == null) {
                    instance20 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 21 creation. A caller that waited for lock21 gets the handle created by the thread
     * before it, not one from its own supplier.
     */
    private ContextInstanceHandle getOrCreate21(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance21;
        if (ret == null) {
            Lock lock = lazyLock21();
            lock.lock();
            try {
                ret = instance21;
                if (ret == null) {
                    instance21 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 22 creation. It unlocks in finally, so a failed supplier does not leave lock22 held.
     */
    private ContextInstanceHandle getOrCreate22(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance22;
        if (ret == null) {
            Lock lock = lazyLock22();
            lock.lock();
            try {
                ret = instance22;
                if (ret == null) {
                    instance22 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 23 creation. Only one supplier call for slot 23 can run at a time, however many threads
     * call at once.
     */
    private ContextInstanceHandle getOrCreate23(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance23;
        if (ret == null) {
            Lock lock = lazyLock23();
            lock.lock();
            try {
                ret = instance23;
                if (ret == null) {
                    instance23 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 24 creation. Both the fast and the slow path reach the final return.
     */
    private ContextInstanceHandle getOrCreate24(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance24;
        if (ret == null) {
            Lock lock = lazyLock24();
            lock.lock();
            try {
                ret = instance24;
                if (ret == null) {
                    instance24 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 25 creation. Once slot 25 is filled, it returns the existing handle without locking.
     */
    private ContextInstanceHandle getOrCreate25(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance25;
        if (ret == null) {
            Lock lock = lazyLock25();
            lock.lock();
            try {
                ret = instance25;
                if (ret == null) {
                    instance25 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 26 creation. lazyLock26 is called each time the slot is found empty, but once lock26
     * exists this costs only a volatile read.
     */
    private ContextInstanceHandle getOrCreate26(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance26;
        if (ret == null) {
            Lock lock = lazyLock26();
            lock.lock();
            try {
                ret = instance26;
                if (ret == null) {
                    instance26 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 27 creation. A non-null slot is never overwritten, because the store happens only after
     * the locked re-read finds null.
     */
    private ContextInstanceHandle getOrCreate27(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance27;
        if (ret == null) {
            Lock lock = lazyLock27();
            lock.lock();
            try {
                ret = instance27;
                if (ret == null) {
                    instance27 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 28 creation. The first caller pays for the supplier; later callers pay one field read.
     */
    private ContextInstanceHandle getOrCreate28(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance28;
        if (ret == null) {
            Lock lock = lazyLock28();
            lock.lock();
            try {
                ret = instance28;
                if (ret == null) {
                    instance28 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 29 creation. It never calls the supplier while slot 29 holds a handle.
     */
    private ContextInstanceHandle getOrCreate29(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance29;
        if (ret == null) {
            Lock lock = lazyLock29();
            lock.lock();
            try {
                ret = instance29;
                if (ret == null) {
                    instance29 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 30 creation. Threads waiting on lock30 are let through one at a time, and each re-reads
     * the slot.
     */
    private ContextInstanceHandle getOrCreate30(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance30;
        if (ret == null) {
            Lock lock = lazyLock30();
            lock.lock();
            try {
                ret = instance30;
                if (ret == null) {
                    instance30 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 31 creation. Once lock31 is held, reading instance31 again is what prevents a second
     * instance.
     */
    private ContextInstanceHandle getOrCreate31(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance31;
        if (ret == null) {
            Lock lock = lazyLock31();
            lock.lock();
            try {
                ret = instance31;
                if (ret == null) {
                    instance31 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 32 creation. A supplier that throws leaves instance32 null and lock32 unlocked.
     */
    private ContextInstanceHandle getOrCreate32(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance32;
        if (ret == null) {
            Lock lock = lazyLock32();
            lock.lock();
            try {
                ret = instance32;
                if (ret == null) {
                    instance32 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 33 creation. It returns ret without re-reading the field after unlocking, so a removal
     * right after the store does not change what this call returns.
     */
    private ContextInstanceHandle getOrCreate33(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance33;
        if (ret == null) {
            Lock lock = lazyLock33();
            lock.lock();
            try {
                ret = instance33;
                if (ret == null) {
                    instance33 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 34 creation. The lock is fetched once into a local, so lock and unlock act on the same
     * object.
     */
    private ContextInstanceHandle getOrCreate34(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance34;
        if (ret == null) {
            Lock lock = lazyLock34();
            lock.lock();
            try {
                ret = instance34;
                if (ret == null) {
                    instance34 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 35 creation. First callers for slot 35 and slot 36 proceed in parallel, each on its own
     * lock.
     */
    private ContextInstanceHandle getOrCreate35(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance35;
        if (ret == null) {
            Lock lock = lazyLock35();
            lock.lock();
            try {
                ret = instance35;
                if (ret == null) {
                    instance35 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 36 creation. The volatile store publishes the new handle to the readers that take no
     * lock.
     */
    private ContextInstanceHandle getOrCreate36(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance36;
        if (ret == null) {
            Lock lock = lazyLock36();
            lock.lock();
            try {
                ret = instance36;
                if (ret == null) {
                    instance36 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 37 creation. Callers can pass different suppliers, but only the supplier of the first
     * thread to find the slot empty under lock37 is used.
     */
    private ContextInstanceHandle getOrCreate37(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance37;
        if (ret == null) {
            Lock lock = lazyLock37();
            lock.lock();
            try {
                ret = instance37;
                if (ret == null) {
                    instance37 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 38 creation. The lock is acquired before the try, so a failed acquisition never reaches
     * the unlock in finally.
     */
    private ContextInstanceHandle getOrCreate38(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance38;
        if (ret == null) {
            Lock lock = lazyLock38();
            lock.lock();
            try {
                ret = instance38;
                if (ret == null) {
                    instance38 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 39 creation. No lock is held by the time the handle is returned.
     */
    private ContextInstanceHandle getOrCreate39(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance39;
        if (ret == null) {
            Lock lock = lazyLock39();
            lock.lock();
            try {
                ret = instance39;
                if (ret == null) {
                    instance39 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 40 creation. After the store, every fast-path read of instance40 returns this handle
     * until it is removed.
     */
    private ContextInstanceHandle getOrCreate40(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance40;
        if (ret == null) {
            Lock lock = lazyLock40();
            lock.lock();
            try {
                ret = instance40;
                if (ret == null) {
                    instance40 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 41 creation, reading instance41 twice: once before taking lock41 and once after.
     */
    private ContextInstanceHandle getOrCreate41(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance41;
        if (ret == null) {
            Lock lock = lazyLock41();
            lock.lock();
            try {
                ret = instance41;
                if (ret == null) {
                    instance41 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 42 creation. If the supplier returns null, instance42 stays null, and each call runs
     * the supplier until one returns a handle.
     */
    private ContextInstanceHandle getOrCreate42(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance42;
        if (ret == null) {
            Lock lock = lazyLock42();
            lock.lock();
            try {
                ret = instance42;
                if (ret == null) {
                    instance42 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 43 creation. Only instance43 and lock43 are touched; other slots' handles are left as
     * they are.
     */
    private ContextInstanceHandle getOrCreate43(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance43;
        if (ret == null) {
            Lock lock = lazyLock43();
            lock.lock();
            try {
                ret = instance43;
                if (ret == null) {
                    instance43 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 44 creation. ret carries the handle out of the try, so it can be returned after finally
     * unlocks.
     */
    private ContextInstanceHandle getOrCreate44(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance44;
        if (ret == null) {
            Lock lock = lazyLock44();
            lock.lock();
            try {
                ret = instance44;
                if (ret == null) {
                    instance44 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Slot 45 creation, the last of the getOrCreate methods that computeIfAbsent dispatches to.
     */
    private ContextInstanceHandle getOrCreate45(Supplier contextualSupplier) {
        ContextInstanceHandle ret = instance45;
        if (ret == null) {
            Lock lock = lazyLock45();
            lock.lock();
            try {
                ret = instance45;
                if (ret == null) {
                    instance45 = ret = (ContextInstanceHandle) contextualSupplier.get();
                }
            } finally {
                lock.unlock();
            }
        }
        return ret;
    }

    /**
     * Returns the handle in the slot for id, or null if that slot is empty, using one volatile
     * read and no lock. It never creates an instance or allocates a lock. The value may be stale
     * by the time it is returned if another thread is creating or removing the same slot. The id
     * rules match computeIfAbsent: null throws NullPointerException and unknown ids throw
     * IllegalArgumentException.
     */
    @Override
    public ContextInstanceHandle getIfPresent(String id) {
        switch (id) {
            // Each case returns the field exactly as read. No lock is taken, even while the slot
            // is being created.
            case "0nNqJZNjgtpI7qVpIrQGOGkboOM":
                return instance0;
            case "1HY1dP1zDUVrkQodAwZsti3ZQzE":
                return instance1;
            case "1Lrgcz75QZ77eSqAXJ2ZP9_Ld_0":
                return instance2;
            case "1_E1UvfLsqeApfuowgTB50Uv1Lo":
                return instance3;
            case "1bpNT_SAW_VSoerSuprsO_X93tQ":
                return instance4;
            case "2Lj54kaduB0Gpx2mMyiykNh2VaY":
                return instance5;
            case "2pV47F-sK17jeIA72Me6iE3elfE":
                return instance6;
            case "2u093P81AgGIXkfdW_rlWcTm9rI":
                return instance7;
            case "2vzLDGqTNCWO9GZ-l4pCeh0iIew":
                return instance8;
            case "37Dej9xtZYpPykbOGnppUMN32bc":
                return instance9;
            case "3bGqlaBEaVF6B6dQjH7xRtrVNY0":
                return instance10;
            case "4jpxK48yF-ERuOz_40g8t0t8IL8":
                return instance11;
            case "9SXop2VZMJE1eLo-Y1yb6wWOdpg":
                return instance12;
            case "A5B9b3DmxLFIDiA5LjB_t7RmOKw":
                return instance13;
            case "B-Ula3shMCMDHaWGRCHMTrs1SVo":
                return instance14;
            case "C1R5heRJiUYADwtJyCKMH18lSk4":
                return instance15;
            case "CLcIt0uwSFhIV8omerocyz3nmpk":
                return instance16;
            case "CdAha9OO6IXHyUuLDqqFSUDsYnQ":
                return instance17;
            case "ETxbR0bRvfUFTKwgZBnVA9fQ27g":
                return instance18;
            case "GEcvLawUnN06QfHOGm8_pSUf4EE":
                return instance19;
            case "LOK2hDsCeczRoD8uQT_GtBS-SGs":
                return instance20;
            case "MwQBdZVa7qXkttunPJUnI2rPEEI":
                return instance21;
            case "Nefrim83HUp-1a7e90yjQB16ZTc":
                return instance22;
            case "Pt1i5qc3MgqJlVKnUT8sQzAoN_c":
                return instance23;
            case "QirPWJjKCiRSHAowGmHncLANK-Q":
                return instance24;
            case "RzOXCOgUAhaL2Y3Fx06hh-qiEzw":
                return instance25;
            case "U2HhgeU9HyVtfIwicXHUzLS_sUU":
                return instance26;
            case "XE7VZmLCQixdjFIncfghddftias":
                return instance27;
            case "ZMes0Yo6HsWixdWYNWZOvMsRHzQ":
                return instance28;
            case "Za0-lEA7IUa6Y4J-C4mQ-hVs-9o":
                return instance29;
            case "_FPRcZHIzLo-jPctcyppihphCM0":
                return instance30;
            case "d1kDln05Z3pQ1lmkyPB8LNJUjpA":
                return instance31;
            case "gJdM-P3R1gGUNAwONeRIW0R35xc":
                return instance32;
            case "j_CyduwEoait_6ZekOE8EBmeseg":
                return instance33;
            case "l67KmIotm0qfDC6EYDQ6OsgG5aw":
                return instance34;
            case "lg6jy-sfRZ4-0duLd7n0nqBEnms":
                return instance35;
            case "lk6MCLM3rfeW9gRxSy59l0xclxM":
                return instance36;
            case "nkyYhn7YZKCJHwItsrX6Wpyi3Xw":
                return instance37;
            case "o-QGAk-9_rJXdlrtBtpoJZDM0Dc":
                return instance38;
            case "qck1pYA920W00ZvnhzfBZpWPtOg":
                return instance39;
            case "uR7KjQ38-uw7rMCP-ltlLKgUPT8":
                return instance40;
            case "vMX6XcEQxGOuUsLZ6NV6x5YVpoM":
                return instance41;
            case "vfC5sYJVzb8EQw-k25NgNstcnos":
                return instance42;
            case "w7QTmOa_y4RRKIlI4TqmPtN2Qk0":
                return instance43;
            case "wov24N9Id20Ler1zeSsyPMlbD4w":
                return instance44;
            case "xI7ou3Qzoo-bzy0SIEnhAofwjUA":
                return instance45;
            // The default branch matches the other two switches, so an identifier unknown to one
            // method is unknown to all.
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * Dispatches to the remove method for the slot of id. A known id with an empty slot returns
     * null, but an unknown id throws IllegalArgumentException instead of returning null.
     */
    @Override
    public ContextInstanceHandle remove(String id) {
        switch (id) {
            // The label order matches computeIfAbsent, so each identifier clears the same slot it
            // was stored in.
            case "0nNqJZNjgtpI7qVpIrQGOGkboOM":
                return remove0();
            case "1HY1dP1zDUVrkQodAwZsti3ZQzE":
                return remove1();
            case "1Lrgcz75QZ77eSqAXJ2ZP9_Ld_0":
                return remove2();
            case "1_E1UvfLsqeApfuowgTB50Uv1Lo":
                return remove3();
            case "1bpNT_SAW_VSoerSuprsO_X93tQ":
                return remove4();
            case "2Lj54kaduB0Gpx2mMyiykNh2VaY":
                return remove5();
            case "2pV47F-sK17jeIA72Me6iE3elfE":
                return remove6();
            case "2u093P81AgGIXkfdW_rlWcTm9rI":
                return remove7();
            case "2vzLDGqTNCWO9GZ-l4pCeh0iIew":
                return remove8();
            case "37Dej9xtZYpPykbOGnppUMN32bc":
                return remove9();
            case "3bGqlaBEaVF6B6dQjH7xRtrVNY0":
                return remove10();
            case "4jpxK48yF-ERuOz_40g8t0t8IL8":
                return remove11();
            case "9SXop2VZMJE1eLo-Y1yb6wWOdpg":
                return remove12();
            case "A5B9b3DmxLFIDiA5LjB_t7RmOKw":
                return remove13();
            case "B-Ula3shMCMDHaWGRCHMTrs1SVo":
                return remove14();
            case "C1R5heRJiUYADwtJyCKMH18lSk4":
                return remove15();
            case "CLcIt0uwSFhIV8omerocyz3nmpk":
                return remove16();
            case "CdAha9OO6IXHyUuLDqqFSUDsYnQ":
                return remove17();
            case "ETxbR0bRvfUFTKwgZBnVA9fQ27g":
                return remove18();
            case "GEcvLawUnN06QfHOGm8_pSUf4EE":
                return remove19();
            case "LOK2hDsCeczRoD8uQT_GtBS-SGs":
                return remove20();
            case "MwQBdZVa7qXkttunPJUnI2rPEEI":
                return remove21();
            case "Nefrim83HUp-1a7e90yjQB16ZTc":
                return remove22();
            case "Pt1i5qc3MgqJlVKnUT8sQzAoN_c":
                return remove23();
            case "QirPWJjKCiRSHAowGmHncLANK-Q":
                return remove24();
            case "RzOXCOgUAhaL2Y3Fx06hh-qiEzw":
                return remove25();
            case "U2HhgeU9HyVtfIwicXHUzLS_sUU":
                return remove26();
            case "XE7VZmLCQixdjFIncfghddftias":
                return remove27();
            case "ZMes0Yo6HsWixdWYNWZOvMsRHzQ":
                return remove28();
            case "Za0-lEA7IUa6Y4J-C4mQ-hVs-9o":
                return remove29();
            case "_FPRcZHIzLo-jPctcyppihphCM0":
                return remove30();
            case "d1kDln05Z3pQ1lmkyPB8LNJUjpA":
                return remove31();
            case "gJdM-P3R1gGUNAwONeRIW0R35xc":
                return remove32();
            case "j_CyduwEoait_6ZekOE8EBmeseg":
                return remove33();
            case "l67KmIotm0qfDC6EYDQ6OsgG5aw":
                return remove34();
            case "lg6jy-sfRZ4-0duLd7n0nqBEnms":
                return remove35();
            case "lk6MCLM3rfeW9gRxSy59l0xclxM":
                return remove36();
            case "nkyYhn7YZKCJHwItsrX6Wpyi3Xw":
                return remove37();
            case "o-QGAk-9_rJXdlrtBtpoJZDM0Dc":
                return remove38();
            case "qck1pYA920W00ZvnhzfBZpWPtOg":
                return remove39();
            case "uR7KjQ38-uw7rMCP-ltlLKgUPT8":
                return remove40();
            case "vMX6XcEQxGOuUsLZ6NV6x5YVpoM":
                return remove41();
            case "vfC5sYJVzb8EQw-k25NgNstcnos":
                return remove42();
            case "w7QTmOa_y4RRKIlI4TqmPtN2Qk0":
                return remove43();
            case "wov24N9Id20Ler1zeSsyPMlbD4w":
                return remove44();
            case "xI7ou3Qzoo-bzy0SIEnhAofwjUA":
                return remove45();
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * Empties slot 0 and returns the handle it held, or null if it was already empty. The unlocked
     * test lets an empty slot return at once without taking lock0. A creation still running in
     * getOrCreate0 has not stored its handle yet, so such a call returns null and the slot is
     * filled afterwards.
     */
    private ContextInstanceHandle remove0() {
        // By the time this field is non-null, getOrCreate0 has already installed lock0, so
        // lazyLock0 below just returns it.
        if (instance0 != null) {
            Lock lock = lazyLock0();
            // Excludes getOrCreate0 and other remove0 calls, so the read and the clear below act
            // as one step.
            lock.lock();
            try {
                // Re-read under the lock: a concurrent remove0 may have emptied the slot after the
                // unlocked test. In that case this returns null, and only one caller receives the
                // handle.
                ContextInstanceHandle ret = instance0;
                // After this store, getIfPresent and the fast path of getOrCreate0 see the slot as
                // empty, and the next getOrCreate0 calls its supplier again.
                instance0 = null;
                return ret;
            } finally {
                // The return value is already captured, so unlocking here does not change what the
                // caller receives.
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Clears slot 1 under lock1. A second call right after the first finds the field null and
     * returns null without locking.
     */
    private ContextInstanceHandle remove1() {
        if (instance1 != null) {
            Lock lock = lazyLock1();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance1;
                instance1 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Clears slot 2. Once it has returned a handle, the next computeIfAbsent for the same
     * identifier creates a fresh instance through its supplier.
     */
    private ContextInstanceHandle remove2() {
        if (instance2 != null) {
            Lock lock = lazyLock2();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance2;
                instance2 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 3. The field is tested again under lock3, so only one of two racing callers
     * receives the handle.
     */
    private ContextInstanceHandle remove3() {
        if (instance3 != null) {
            Lock lock = lazyLock3();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance3;
                instance3 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 4 removal. An empty slot returns null before lazyLock4 is called, so emptying a slot
     * that was never used allocates nothing.
     */
    private ContextInstanceHandle remove4() {
        if (instance4 != null) {
            Lock lock = lazyLock4();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance4;
                instance4 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 5 removal. This method only detaches the handle; destroying it is up to whoever
     * receives it, as removeEach does through its callback.
     */
    private ContextInstanceHandle remove5() {
        if (instance5 != null) {
            Lock lock = lazyLock5();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance5;
                instance5 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 6 removal. The clear happens under lock6, so it cannot fall between getOrCreate6's
     * locked re-read and its store.
     */
    private ContextInstanceHandle remove6() {
        if (instance6 != null) {
            Lock lock = lazyLock6();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance6;
                instance6 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 7 removal. If two removals race, the unlocked test may pass for both, but the locked
     * re-read gives the handle to only one of them.
     */
    private ContextInstanceHandle remove7() {
        if (instance7 != null) {
            Lock lock = lazyLock7();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance7;
                instance7 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 8 removal. No lock is touched unless the slot was seen non-null.
     */
    private ContextInstanceHandle remove8() {
        if (instance8 != null) {
            Lock lock = lazyLock8();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance8;
                instance8 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 9 removal. Holding lock9 means a concurrent getOrCreate9 either stores before the
     * clear, or sees null afterwards and creates again.
     */
    private ContextInstanceHandle remove9() {
        if (instance9 != null) {
            Lock lock = lazyLock9();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance9;
                instance9 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 10 removal. It returns the stored handle, or null if slot 10 was empty or another
     * removal got there first.
     */
    private ContextInstanceHandle remove10() {
        if (instance10 != null) {
            Lock lock = lazyLock10();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance10;
                instance10 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 11 removal. Clearing the field to null is what makes getAllPresent skip this slot
     * afterwards.
     */
    private ContextInstanceHandle remove11() {
        if (instance11 != null) {
            Lock lock = lazyLock11();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance11;
                instance11 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 12 removal. The locked section calls no other code, so lock12 is held only for one
     * field read and one store.
     */
    private ContextInstanceHandle remove12() {
        if (instance12 != null) {
            Lock lock = lazyLock12();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance12;
                instance12 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 13 removal; removeEach calls this fourteenth.
     */
    private ContextInstanceHandle remove13() {
        if (instance13 != null) {
            Lock lock = lazyLock13();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance13;
                instance13 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 14 removal. A null return tells the caller that nothing was stored, so there is nothing
     * to destroy.
     */
    private ContextInstanceHandle remove14() {
        if (instance14 != null) {
            Lock lock = lazyLock14();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance14;
                instance14 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 15 removal through lazyLock15. A non-null field means getOrCreate15 has already
     * installed lock15, so no lock is created here.
     */
    private ContextInstanceHandle remove15() {
        if (instance15 != null) {
            Lock lock = lazyLock15();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance15;
                instance15 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 16 removal. Only a read and a write happen under lock16, which keeps the locked section
     * short.
     */
    private ContextInstanceHandle remove16() {
        if (instance16 != null) {
            Lock lock = lazyLock16();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance16;
                instance16 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 17 removal. It can run while another thread is on the fast path of getOrCreate17; that
     * thread still returns the handle it had already read.
     */
    private ContextInstanceHandle remove17() {
        if (instance17 != null) {
            Lock lock = lazyLock17();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance17;
                instance17 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 18 removal. The return inside the try still passes through finally, so lock18 is
     * released before the caller resumes.
     */
    private ContextInstanceHandle remove18() {
        if (instance18 != null) {
            Lock lock = lazyLock18();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance18;
                instance18 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 19 removal. The unlocked test reads the volatile field, so it sees a handle that
     * another thread has stored.
     */
    private ContextInstanceHandle remove19() {
        if (instance19 != null) {
            Lock lock = lazyLock19();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance19;
                instance19 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 20 removal. After it returns non-null, getIfPresent for slot 20 returns null until the
     * slot is created again.
     */
    private ContextInstanceHandle remove20() {
        if (instance20 != null) {
            Lock lock = lazyLock20();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance20;
                instance20 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 21 removal. A caller that loses a race with another removal gets null, so the same
     * handle is never handed out twice.
     */
    private ContextInstanceHandle remove21() {
        if (instance21 != null) {
            Lock lock = lazyLock21();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance21;
                instance21 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 22 removal. Clearing the field leaves lock22 installed for later calls.
     */
    private ContextInstanceHandle remove22() {
        if (instance22 != null) {
            Lock lock = lazyLock22();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance22;
                instance22 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 23 removal. It waits on lock23 while another creation or removal of slot 23 holds it.
     */
    private ContextInstanceHandle remove23() {
        if (instance23 != null) {
            Lock lock = lazyLock23();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance23;
                instance23 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 24 removal. The value to return is captured before the field is set to null.
     */
    private ContextInstanceHandle remove24() {
        if (instance24 != null) {
            Lock lock = lazyLock24();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance24;
                instance24 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 25 removal. In removeEach, slot 25's destroy callback comes after those of slots 0 to
     * 24.
     */
    private ContextInstanceHandle remove25() {
        if (instance25 != null) {
            Lock lock = lazyLock25();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance25;
                instance25 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 26 removal. An empty slot returns null with no locking or allocation.
     */
    private ContextInstanceHandle remove26() {
        if (instance26 != null) {
            Lock lock = lazyLock26();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance26;
                instance26 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 27 removal. lock27 makes the read and the clear one step as far as getOrCreate27 is
     * concerned.
     */
    private ContextInstanceHandle remove27() {
        if (instance27 != null) {
            Lock lock = lazyLock27();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance27;
                instance27 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 28 removal. removeEach stores its result in the local named after slot 28's identifier.
     */
    private ContextInstanceHandle remove28() {
        if (instance28 != null) {
            Lock lock = lazyLock28();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance28;
                instance28 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 29 removal. An empty slot returns null at once, and removeEach then skips it when
     * calling the destroy action.
     */
    private ContextInstanceHandle remove29() {
        if (instance29 != null) {
            Lock lock = lazyLock29();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance29;
                instance29 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 30 removal. It uses lock30, the same lock that guards creation in getOrCreate30.
     */
    private ContextInstanceHandle remove30() {
        if (instance30 != null) {
            Lock lock = lazyLock30();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance30;
                instance30 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 31 removal. Calling it twice in a row is harmless: the second call sees null and
     * returns null.
     */
    private ContextInstanceHandle remove31() {
        if (instance31 != null) {
            Lock lock = lazyLock31();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance31;
                instance31 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 32 removal. The unlocked check skips locking for an empty slot, and the locked clear
     * keeps removal exclusive.
     */
    private ContextInstanceHandle remove32() {
        if (instance32 != null) {
            Lock lock = lazyLock32();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance32;
                instance32 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 33 removal. After it, computeIfAbsent for this identifier runs its supplier again.
     */
    private ContextInstanceHandle remove33() {
        if (instance33 != null) {
            Lock lock = lazyLock33();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance33;
                instance33 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 34 removal. The lock is kept in a local, so unlock releases the same lock that was
     * taken.
     */
    private ContextInstanceHandle remove34() {
        if (instance34 != null) {
            Lock lock = lazyLock34();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance34;
                instance34 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 35 removal. Once it returns the handle, this object no longer refers to it; what
     * happens next is up to the caller.
     */
    private ContextInstanceHandle remove35() {
        if (instance35 != null) {
            Lock lock = lazyLock35();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance35;
                instance35 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 36 removal. The locked section is only a read and a null store.
     */
    private ContextInstanceHandle remove36() {
        if (instance36 != null) {
            Lock lock = lazyLock36();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance36;
                instance36 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 37 removal, thirty-eighth in the order in which removeEach clears slots.
     */
    private ContextInstanceHandle remove37() {
        if (instance37 != null) {
            Lock lock = lazyLock37();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance37;
                instance37 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 38 removal. If another thread's removal clears the slot between the unlocked test and
     * taking lock38, this returns null.
     */
    private ContextInstanceHandle remove38() {
        if (instance38 != null) {
            Lock lock = lazyLock38();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance38;
                instance38 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 39 removal. It detaches the handle and does not destroy it.
     */
    private ContextInstanceHandle remove39() {
        if (instance39 != null) {
            Lock lock = lazyLock39();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance39;
                instance39 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 40 removal. finally releases lock40 after the return value is captured.
     */
    private ContextInstanceHandle remove40() {
        if (instance40 != null) {
            Lock lock = lazyLock40();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance40;
                instance40 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 41 removal. The slot's lock survives the removal and is reused if the slot is filled
     * again.
     */
    private ContextInstanceHandle remove41() {
        if (instance41 != null) {
            Lock lock = lazyLock41();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance41;
                instance41 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 42 removal. An empty slot costs one volatile read.
     */
    private ContextInstanceHandle remove42() {
        if (instance42 != null) {
            Lock lock = lazyLock42();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance42;
                instance42 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 43 removal. Only instance43 changes; the lock field stays set.
     */
    private ContextInstanceHandle remove43() {
        if (instance43 != null) {
            Lock lock = lazyLock43();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance43;
                instance43 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 44 removal, kept exclusive with getOrCreate44 through lock44.
     */
    private ContextInstanceHandle remove44() {
        if (instance44 != null) {
            Lock lock = lazyLock44();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance44;
                instance44 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 45 removal. It is the last slot that removeEach clears before any destroy callback
     * runs.
     */
    private ContextInstanceHandle remove45() {
        if (instance45 != null) {
            Lock lock = lazyLock45();
            lock.lock();
            try {
                ContextInstanceHandle ret = instance45;
                instance45 = null;
                return ret;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Collects every non-null handle into a new HashSet. No lock is taken, so the result is not a
     * view of all slots at one moment: each field is read at a slightly different time. A slot
     * created or removed during the call may or may not be included.
     */
    @Override
    public Set getAllPresent() {
        // Each volatile field is read exactly once into a local before the set is built, so the
        // null test and the add below use the same value even if another thread changes the field
        // in between.
        ContextInstanceHandle handle_0nNqJZNjgtpI7qVpIrQGOGkboOM = instance0;
        ContextInstanceHandle handle_1HY1dP1zDUVrkQodAwZsti3ZQzE = instance1;
        ContextInstanceHandle handle_1Lrgcz75QZ77eSqAXJ2ZP9_Ld_0 = instance2;
        ContextInstanceHandle handle_1_E1UvfLsqeApfuowgTB50Uv1Lo = instance3;
        ContextInstanceHandle handle_1bpNT_SAW_VSoerSuprsO_X93tQ = instance4;
        ContextInstanceHandle handle_2Lj54kaduB0Gpx2mMyiykNh2VaY = instance5;
        // Local names are the slot's identifier with every hyphen turned into an underscore and a
        // handle_ prefix added, because a Java name cannot contain a hyphen or start with a digit.
        // Slot 6's label therefore becomes handle_2pV47F_sK17jeIA72Me6iE3elfE.
        ContextInstanceHandle handle_2pV47F_sK17jeIA72Me6iE3elfE = instance6;
        ContextInstanceHandle handle_2u093P81AgGIXkfdW_rlWcTm9rI = instance7;
        ContextInstanceHandle handle_2vzLDGqTNCWO9GZ_l4pCeh0iIew = instance8;
        ContextInstanceHandle handle_37Dej9xtZYpPykbOGnppUMN32bc = instance9;
        ContextInstanceHandle handle_3bGqlaBEaVF6B6dQjH7xRtrVNY0 = instance10;
        ContextInstanceHandle handle_4jpxK48yF_ERuOz_40g8t0t8IL8 = instance11;
        ContextInstanceHandle handle_9SXop2VZMJE1eLo_Y1yb6wWOdpg = instance12;
        ContextInstanceHandle handle_A5B9b3DmxLFIDiA5LjB_t7RmOKw = instance13;
        ContextInstanceHandle handle_B_Ula3shMCMDHaWGRCHMTrs1SVo = instance14;
        ContextInstanceHandle handle_C1R5heRJiUYADwtJyCKMH18lSk4 = instance15;
        ContextInstanceHandle handle_CLcIt0uwSFhIV8omerocyz3nmpk = instance16;
        ContextInstanceHandle handle_CdAha9OO6IXHyUuLDqqFSUDsYnQ = instance17;
        ContextInstanceHandle handle_ETxbR0bRvfUFTKwgZBnVA9fQ27g = instance18;
        ContextInstanceHandle handle_GEcvLawUnN06QfHOGm8_pSUf4EE = instance19;
        ContextInstanceHandle handle_LOK2hDsCeczRoD8uQT_GtBS_SGs = instance20;
        ContextInstanceHandle handle_MwQBdZVa7qXkttunPJUnI2rPEEI = instance21;
        ContextInstanceHandle handle_Nefrim83HUp_1a7e90yjQB16ZTc = instance22;
        ContextInstanceHandle handle_Pt1i5qc3MgqJlVKnUT8sQzAoN_c = instance23;
        ContextInstanceHandle handle_QirPWJjKCiRSHAowGmHncLANK_Q = instance24;
        ContextInstanceHandle handle_RzOXCOgUAhaL2Y3Fx06hh_qiEzw = instance25;
        ContextInstanceHandle handle_U2HhgeU9HyVtfIwicXHUzLS_sUU = instance26;
        ContextInstanceHandle handle_XE7VZmLCQixdjFIncfghddftias = instance27;
        ContextInstanceHandle handle_ZMes0Yo6HsWixdWYNWZOvMsRHzQ = instance28;
        ContextInstanceHandle handle_Za0_lEA7IUa6Y4J_C4mQ_hVs_9o = instance29;
        ContextInstanceHandle handle__FPRcZHIzLo_jPctcyppihphCM0 = instance30;
        ContextInstanceHandle handle_d1kDln05Z3pQ1lmkyPB8LNJUjpA = instance31;
        ContextInstanceHandle handle_gJdM_P3R1gGUNAwONeRIW0R35xc = instance32;
        ContextInstanceHandle handle_j_CyduwEoait_6ZekOE8EBmeseg = instance33;
        ContextInstanceHandle handle_l67KmIotm0qfDC6EYDQ6OsgG5aw = instance34;
        ContextInstanceHandle handle_lg6jy_sfRZ4_0duLd7n0nqBEnms = instance35;
        ContextInstanceHandle handle_lk6MCLM3rfeW9gRxSy59l0xclxM = instance36;
        ContextInstanceHandle handle_nkyYhn7YZKCJHwItsrX6Wpyi3Xw = instance37;
        ContextInstanceHandle handle_o_QGAk_9_rJXdlrtBtpoJZDM0Dc = instance38;
        ContextInstanceHandle handle_qck1pYA920W00ZvnhzfBZpWPtOg = instance39;
        ContextInstanceHandle handle_uR7KjQ38_uw7rMCP_ltlLKgUPT8 = instance40;
        ContextInstanceHandle handle_vMX6XcEQxGOuUsLZ6NV6x5YVpoM = instance41;
        ContextInstanceHandle handle_vfC5sYJVzb8EQw_k25NgNstcnos = instance42;
        ContextInstanceHandle handle_w7QTmOa_y4RRKIlI4TqmPtN2Qk0 = instance43;
        ContextInstanceHandle handle_wov24N9Id20Ler1zeSsyPMlbD4w = instance44;
        // The last field read; earlier slots may have changed since their reads, so the set can
        // mix states from different moments.
        ContextInstanceHandle handle_xI7ou3Qzoo_bzy0SIEnhAofwjUA = instance45;

        // A fresh mutable set on every call, so changing it has no effect on the slots. HashSet
        // drops an element equal to one already added, so two slots holding equal handles appear
        // once.
        Set ret = new HashSet<>();
        // Null means the slot is empty. HashSet would accept a null element, so this test is what
        // keeps empty slots out of the result.
        if (handle_0nNqJZNjgtpI7qVpIrQGOGkboOM != null) {
            ret.add(handle_0nNqJZNjgtpI7qVpIrQGOGkboOM);
        }
        if (handle_1HY1dP1zDUVrkQodAwZsti3ZQzE != null) {
            ret.add(handle_1HY1dP1zDUVrkQodAwZsti3ZQzE);
        }
        if (handle_1Lrgcz75QZ77eSqAXJ2ZP9_Ld_0 != null) {
            ret.add(handle_1Lrgcz75QZ77eSqAXJ2ZP9_Ld_0);
        }
        if (handle_1_E1UvfLsqeApfuowgTB50Uv1Lo != null) {
            ret.add(handle_1_E1UvfLsqeApfuowgTB50Uv1Lo);
        }
        if (handle_1bpNT_SAW_VSoerSuprsO_X93tQ != null) {
            ret.add(handle_1bpNT_SAW_VSoerSuprsO_X93tQ);
        }
        if (handle_2Lj54kaduB0Gpx2mMyiykNh2VaY != null) {
            ret.add(handle_2Lj54kaduB0Gpx2mMyiykNh2VaY);
        }
        if (handle_2pV47F_sK17jeIA72Me6iE3elfE != null) {
            ret.add(handle_2pV47F_sK17jeIA72Me6iE3elfE);
        }
        if (handle_2u093P81AgGIXkfdW_rlWcTm9rI != null) {
            ret.add(handle_2u093P81AgGIXkfdW_rlWcTm9rI);
        }
        if (handle_2vzLDGqTNCWO9GZ_l4pCeh0iIew != null) {
            ret.add(handle_2vzLDGqTNCWO9GZ_l4pCeh0iIew);
        }
        if (handle_37Dej9xtZYpPykbOGnppUMN32bc != null) {
            ret.add(handle_37Dej9xtZYpPykbOGnppUMN32bc);
        }
        if (handle_3bGqlaBEaVF6B6dQjH7xRtrVNY0 != null) {
            ret.add(handle_3bGqlaBEaVF6B6dQjH7xRtrVNY0);
        }
        if (handle_4jpxK48yF_ERuOz_40g8t0t8IL8 != null) {
            ret.add(handle_4jpxK48yF_ERuOz_40g8t0t8IL8);
        }
        if (handle_9SXop2VZMJE1eLo_Y1yb6wWOdpg != null) {
            ret.add(handle_9SXop2VZMJE1eLo_Y1yb6wWOdpg);
        }
        if (handle_A5B9b3DmxLFIDiA5LjB_t7RmOKw != null) {
            ret.add(handle_A5B9b3DmxLFIDiA5LjB_t7RmOKw);
        }
        if (handle_B_Ula3shMCMDHaWGRCHMTrs1SVo != null) {
            ret.add(handle_B_Ula3shMCMDHaWGRCHMTrs1SVo);
        }
        if (handle_C1R5heRJiUYADwtJyCKMH18lSk4 != null) {
            ret.add(handle_C1R5heRJiUYADwtJyCKMH18lSk4);
        }
        if (handle_CLcIt0uwSFhIV8omerocyz3nmpk != null) {
            ret.add(handle_CLcIt0uwSFhIV8omerocyz3nmpk);
        }
        if (handle_CdAha9OO6IXHyUuLDqqFSUDsYnQ != null) {
            ret.add(handle_CdAha9OO6IXHyUuLDqqFSUDsYnQ);
        }
        if (handle_ETxbR0bRvfUFTKwgZBnVA9fQ27g != null) {
            ret.add(handle_ETxbR0bRvfUFTKwgZBnVA9fQ27g);
        }
        if (handle_GEcvLawUnN06QfHOGm8_pSUf4EE != null) {
            ret.add(handle_GEcvLawUnN06QfHOGm8_pSUf4EE);
        }
        if (handle_LOK2hDsCeczRoD8uQT_GtBS_SGs != null) {
            ret.add(handle_LOK2hDsCeczRoD8uQT_GtBS_SGs);
        }
        if (handle_MwQBdZVa7qXkttunPJUnI2rPEEI != null) {
            ret.add(handle_MwQBdZVa7qXkttunPJUnI2rPEEI);
        }
        if (handle_Nefrim83HUp_1a7e90yjQB16ZTc != null) {
            ret.add(handle_Nefrim83HUp_1a7e90yjQB16ZTc);
        }
        if (handle_Pt1i5qc3MgqJlVKnUT8sQzAoN_c != null) {
            ret.add(handle_Pt1i5qc3MgqJlVKnUT8sQzAoN_c);
        }
        if (handle_QirPWJjKCiRSHAowGmHncLANK_Q != null) {
            ret.add(handle_QirPWJjKCiRSHAowGmHncLANK_Q);
        }
        if (handle_RzOXCOgUAhaL2Y3Fx06hh_qiEzw != null) {
            ret.add(handle_RzOXCOgUAhaL2Y3Fx06hh_qiEzw);
        }
        if (handle_U2HhgeU9HyVtfIwicXHUzLS_sUU != null) {
            ret.add(handle_U2HhgeU9HyVtfIwicXHUzLS_sUU);
        }
        if (handle_XE7VZmLCQixdjFIncfghddftias != null) {
            ret.add(handle_XE7VZmLCQixdjFIncfghddftias);
        }
        if (handle_ZMes0Yo6HsWixdWYNWZOvMsRHzQ != null) {
            ret.add(handle_ZMes0Yo6HsWixdWYNWZOvMsRHzQ);
        }
        if (handle_Za0_lEA7IUa6Y4J_C4mQ_hVs_9o != null) {
            ret.add(handle_Za0_lEA7IUa6Y4J_C4mQ_hVs_9o);
        }
        if (handle__FPRcZHIzLo_jPctcyppihphCM0 != null) {
            ret.add(handle__FPRcZHIzLo_jPctcyppihphCM0);
        }
        if (handle_d1kDln05Z3pQ1lmkyPB8LNJUjpA != null) {
            ret.add(handle_d1kDln05Z3pQ1lmkyPB8LNJUjpA);
        }
        if (handle_gJdM_P3R1gGUNAwONeRIW0R35xc != null) {
            ret.add(handle_gJdM_P3R1gGUNAwONeRIW0R35xc);
        }
        if (handle_j_CyduwEoait_6ZekOE8EBmeseg != null) {
            ret.add(handle_j_CyduwEoait_6ZekOE8EBmeseg);
        }
        if (handle_l67KmIotm0qfDC6EYDQ6OsgG5aw != null) {
            ret.add(handle_l67KmIotm0qfDC6EYDQ6OsgG5aw);
        }
        if (handle_lg6jy_sfRZ4_0duLd7n0nqBEnms != null) {
            ret.add(handle_lg6jy_sfRZ4_0duLd7n0nqBEnms);
        }
        if (handle_lk6MCLM3rfeW9gRxSy59l0xclxM != null) {
            ret.add(handle_lk6MCLM3rfeW9gRxSy59l0xclxM);
        }
        if (handle_nkyYhn7YZKCJHwItsrX6Wpyi3Xw != null) {
            ret.add(handle_nkyYhn7YZKCJHwItsrX6Wpyi3Xw);
        }
        if (handle_o_QGAk_9_rJXdlrtBtpoJZDM0Dc != null) {
            ret.add(handle_o_QGAk_9_rJXdlrtBtpoJZDM0Dc);
        }
        if (handle_qck1pYA920W00ZvnhzfBZpWPtOg != null) {
            ret.add(handle_qck1pYA920W00ZvnhzfBZpWPtOg);
        }
        if (handle_uR7KjQ38_uw7rMCP_ltlLKgUPT8 != null) {
            ret.add(handle_uR7KjQ38_uw7rMCP_ltlLKgUPT8);
        }
        if (handle_vMX6XcEQxGOuUsLZ6NV6x5YVpoM != null) {
            ret.add(handle_vMX6XcEQxGOuUsLZ6NV6x5YVpoM);
        }
        if (handle_vfC5sYJVzb8EQw_k25NgNstcnos != null) {
            ret.add(handle_vfC5sYJVzb8EQw_k25NgNstcnos);
        }
        if (handle_w7QTmOa_y4RRKIlI4TqmPtN2Qk0 != null) {
            ret.add(handle_w7QTmOa_y4RRKIlI4TqmPtN2Qk0);
        }
        if (handle_wov24N9Id20Ler1zeSsyPMlbD4w != null) {
            ret.add(handle_wov24N9Id20Ler1zeSsyPMlbD4w);
        }
        if (handle_xI7ou3Qzoo_bzy0SIEnhAofwjUA != null) {
            ret.add(handle_xI7ou3Qzoo_bzy0SIEnhAofwjUA);
        }
        // The set is empty when every slot is empty; it is never null.
        return ret;
    }

    /**
     * Empties all 46 slots, then passes each removed handle to destroyAction in slot order from 0
     * to 45. Every slot is cleared before the first callback runs, so a callback that looks into
     * this object finds it already emptied. If destroyAction is null, the slots are still cleared
     * and the handles are dropped.
     */
    @Override
    public void removeEach(Consumer destroyAction) {
        // Each removeN takes and releases its own lock in turn, and no two slot locks are held at
        // once. A concurrent computeIfAbsent can therefore refill a slot that was cleared earlier
        // in this sequence before the method returns.
        ContextInstanceHandle handle_0nNqJZNjgtpI7qVpIrQGOGkboOM = remove0();
        ContextInstanceHandle handle_1HY1dP1zDUVrkQodAwZsti3ZQzE = remove1();
        ContextInstanceHandle handle_1Lrgcz75QZ77eSqAXJ2ZP9_Ld_0 = remove2();
        ContextInstanceHandle handle_1_E1UvfLsqeApfuowgTB50Uv1Lo = remove3();
        ContextInstanceHandle handle_1bpNT_SAW_VSoerSuprsO_X93tQ = remove4();
        ContextInstanceHandle handle_2Lj54kaduB0Gpx2mMyiykNh2VaY = remove5();
        ContextInstanceHandle handle_2pV47F_sK17jeIA72Me6iE3elfE = remove6();
        ContextInstanceHandle handle_2u093P81AgGIXkfdW_rlWcTm9rI = remove7();
        ContextInstanceHandle handle_2vzLDGqTNCWO9GZ_l4pCeh0iIew = remove8();
        ContextInstanceHandle handle_37Dej9xtZYpPykbOGnppUMN32bc = remove9();
        ContextInstanceHandle handle_3bGqlaBEaVF6B6dQjH7xRtrVNY0 = remove10();
        ContextInstanceHandle handle_4jpxK48yF_ERuOz_40g8t0t8IL8 = remove11();
        ContextInstanceHandle handle_9SXop2VZMJE1eLo_Y1yb6wWOdpg = remove12();
        ContextInstanceHandle handle_A5B9b3DmxLFIDiA5LjB_t7RmOKw = remove13();
        ContextInstanceHandle handle_B_Ula3shMCMDHaWGRCHMTrs1SVo = remove14();
        ContextInstanceHandle handle_C1R5heRJiUYADwtJyCKMH18lSk4 = remove15();
        ContextInstanceHandle handle_CLcIt0uwSFhIV8omerocyz3nmpk = remove16();
        ContextInstanceHandle handle_CdAha9OO6IXHyUuLDqqFSUDsYnQ = remove17();
        ContextInstanceHandle handle_ETxbR0bRvfUFTKwgZBnVA9fQ27g = remove18();
        ContextInstanceHandle handle_GEcvLawUnN06QfHOGm8_pSUf4EE = remove19();
        ContextInstanceHandle handle_LOK2hDsCeczRoD8uQT_GtBS_SGs = remove20();
        ContextInstanceHandle handle_MwQBdZVa7qXkttunPJUnI2rPEEI = remove21();
        ContextInstanceHandle handle_Nefrim83HUp_1a7e90yjQB16ZTc = remove22();
        ContextInstanceHandle handle_Pt1i5qc3MgqJlVKnUT8sQzAoN_c = remove23();
        ContextInstanceHandle handle_QirPWJjKCiRSHAowGmHncLANK_Q = remove24();
        ContextInstanceHandle handle_RzOXCOgUAhaL2Y3Fx06hh_qiEzw = remove25();
        ContextInstanceHandle handle_U2HhgeU9HyVtfIwicXHUzLS_sUU = remove26();
        ContextInstanceHandle handle_XE7VZmLCQixdjFIncfghddftias = remove27();
        ContextInstanceHandle handle_ZMes0Yo6HsWixdWYNWZOvMsRHzQ = remove28();
        ContextInstanceHandle handle_Za0_lEA7IUa6Y4J_C4mQ_hVs_9o = remove29();
        ContextInstanceHandle handle__FPRcZHIzLo_jPctcyppihphCM0 = remove30();
        ContextInstanceHandle handle_d1kDln05Z3pQ1lmkyPB8LNJUjpA = remove31();
        ContextInstanceHandle handle_gJdM_P3R1gGUNAwONeRIW0R35xc = remove32();
        ContextInstanceHandle handle_j_CyduwEoait_6ZekOE8EBmeseg = remove33();
        ContextInstanceHandle handle_l67KmIotm0qfDC6EYDQ6OsgG5aw = remove34();
        ContextInstanceHandle handle_lg6jy_sfRZ4_0duLd7n0nqBEnms = remove35();
        ContextInstanceHandle handle_lk6MCLM3rfeW9gRxSy59l0xclxM = remove36();
        ContextInstanceHandle handle_nkyYhn7YZKCJHwItsrX6Wpyi3Xw = remove37();
        ContextInstanceHandle handle_o_QGAk_9_rJXdlrtBtpoJZDM0Dc = remove38();
        ContextInstanceHandle handle_qck1pYA920W00ZvnhzfBZpWPtOg = remove39();
        ContextInstanceHandle handle_uR7KjQ38_uw7rMCP_ltlLKgUPT8 = remove40();
        ContextInstanceHandle handle_vMX6XcEQxGOuUsLZ6NV6x5YVpoM = remove41();
        ContextInstanceHandle handle_vfC5sYJVzb8EQw_k25NgNstcnos = remove42();
        ContextInstanceHandle handle_w7QTmOa_y4RRKIlI4TqmPtN2Qk0 = remove43();
        ContextInstanceHandle handle_wov24N9Id20Ler1zeSsyPMlbD4w = remove44();
        // After this line every slot has been cleared once. A slot refilled concurrently since
        // then stays in place and is not destroyed here.
        ContextInstanceHandle handle_xI7ou3Qzoo_bzy0SIEnhAofwjUA = remove45();

        // destroyAction is checked once for all handles, and only after every slot has been
        // cleared.
        if (destroyAction != null) {
            // Handles from empty slots are skipped, so the callback never receives null. If a
            // callback throws, the handles after it are not passed on, and since their slots are
            // already cleared, this object no longer holds them.
            if (handle_0nNqJZNjgtpI7qVpIrQGOGkboOM != null) {
                destroyAction.accept(handle_0nNqJZNjgtpI7qVpIrQGOGkboOM);
            }
            if (handle_1HY1dP1zDUVrkQodAwZsti3ZQzE != null) {
                destroyAction.accept(handle_1HY1dP1zDUVrkQodAwZsti3ZQzE);
            }
            if (handle_1Lrgcz75QZ77eSqAXJ2ZP9_Ld_0 != null) {
                destroyAction.accept(handle_1Lrgcz75QZ77eSqAXJ2ZP9_Ld_0);
            }
            if (handle_1_E1UvfLsqeApfuowgTB50Uv1Lo != null) {
                destroyAction.accept(handle_1_E1UvfLsqeApfuowgTB50Uv1Lo);
            }
            if (handle_1bpNT_SAW_VSoerSuprsO_X93tQ != null) {
                destroyAction.accept(handle_1bpNT_SAW_VSoerSuprsO_X93tQ);
            }
            if (handle_2Lj54kaduB0Gpx2mMyiykNh2VaY != null) {
                destroyAction.accept(handle_2Lj54kaduB0Gpx2mMyiykNh2VaY);
            }
            if (handle_2pV47F_sK17jeIA72Me6iE3elfE != null) {
                destroyAction.accept(handle_2pV47F_sK17jeIA72Me6iE3elfE);
            }
            if (handle_2u093P81AgGIXkfdW_rlWcTm9rI != null) {
                destroyAction.accept(handle_2u093P81AgGIXkfdW_rlWcTm9rI);
            }
            if (handle_2vzLDGqTNCWO9GZ_l4pCeh0iIew != null) {
                destroyAction.accept(handle_2vzLDGqTNCWO9GZ_l4pCeh0iIew);
            }
            if (handle_37Dej9xtZYpPykbOGnppUMN32bc != null) {
                destroyAction.accept(handle_37Dej9xtZYpPykbOGnppUMN32bc);
            }
            if (handle_3bGqlaBEaVF6B6dQjH7xRtrVNY0 != null) {
                destroyAction.accept(handle_3bGqlaBEaVF6B6dQjH7xRtrVNY0);
            }
            if (handle_4jpxK48yF_ERuOz_40g8t0t8IL8 != null) {
                destroyAction.accept(handle_4jpxK48yF_ERuOz_40g8t0t8IL8);
            }
            if (handle_9SXop2VZMJE1eLo_Y1yb6wWOdpg != null) {
                destroyAction.accept(handle_9SXop2VZMJE1eLo_Y1yb6wWOdpg);
            }
            if (handle_A5B9b3DmxLFIDiA5LjB_t7RmOKw != null) {
                destroyAction.accept(handle_A5B9b3DmxLFIDiA5LjB_t7RmOKw);
            }
            if (handle_B_Ula3shMCMDHaWGRCHMTrs1SVo != null) {
                destroyAction.accept(handle_B_Ula3shMCMDHaWGRCHMTrs1SVo);
            }
            if (handle_C1R5heRJiUYADwtJyCKMH18lSk4 != null) {
                destroyAction.accept(handle_C1R5heRJiUYADwtJyCKMH18lSk4);
            }
            if (handle_CLcIt0uwSFhIV8omerocyz3nmpk != null) {
                destroyAction.accept(handle_CLcIt0uwSFhIV8omerocyz3nmpk);
            }
            if (handle_CdAha9OO6IXHyUuLDqqFSUDsYnQ != null) {
                destroyAction.accept(handle_CdAha9OO6IXHyUuLDqqFSUDsYnQ);
            }
            if (handle_ETxbR0bRvfUFTKwgZBnVA9fQ27g != null) {
                destroyAction.accept(handle_ETxbR0bRvfUFTKwgZBnVA9fQ27g);
            }
            if (handle_GEcvLawUnN06QfHOGm8_pSUf4EE != null) {
                destroyAction.accept(handle_GEcvLawUnN06QfHOGm8_pSUf4EE);
            }
            if (handle_LOK2hDsCeczRoD8uQT_GtBS_SGs != null) {
                destroyAction.accept(handle_LOK2hDsCeczRoD8uQT_GtBS_SGs);
            }
            if (handle_MwQBdZVa7qXkttunPJUnI2rPEEI != null) {
                destroyAction.accept(handle_MwQBdZVa7qXkttunPJUnI2rPEEI);
            }
            if (handle_Nefrim83HUp_1a7e90yjQB16ZTc != null) {
                destroyAction.accept(handle_Nefrim83HUp_1a7e90yjQB16ZTc);
            }
            if (handle_Pt1i5qc3MgqJlVKnUT8sQzAoN_c != null) {
                destroyAction.accept(handle_Pt1i5qc3MgqJlVKnUT8sQzAoN_c);
            }
            if (handle_QirPWJjKCiRSHAowGmHncLANK_Q != null) {
                destroyAction.accept(handle_QirPWJjKCiRSHAowGmHncLANK_Q);
            }
            if (handle_RzOXCOgUAhaL2Y3Fx06hh_qiEzw != null) {
                destroyAction.accept(handle_RzOXCOgUAhaL2Y3Fx06hh_qiEzw);
            }
            if (handle_U2HhgeU9HyVtfIwicXHUzLS_sUU != null) {
                destroyAction.accept(handle_U2HhgeU9HyVtfIwicXHUzLS_sUU);
            }
            if (handle_XE7VZmLCQixdjFIncfghddftias != null) {
                destroyAction.accept(handle_XE7VZmLCQixdjFIncfghddftias);
            }
            if (handle_ZMes0Yo6HsWixdWYNWZOvMsRHzQ != null) {
                destroyAction.accept(handle_ZMes0Yo6HsWixdWYNWZOvMsRHzQ);
            }
            if (handle_Za0_lEA7IUa6Y4J_C4mQ_hVs_9o != null) {
                destroyAction.accept(handle_Za0_lEA7IUa6Y4J_C4mQ_hVs_9o);
            }
            if (handle__FPRcZHIzLo_jPctcyppihphCM0 != null) {
                destroyAction.accept(handle__FPRcZHIzLo_jPctcyppihphCM0);
            }
            if (handle_d1kDln05Z3pQ1lmkyPB8LNJUjpA != null) {
                destroyAction.accept(handle_d1kDln05Z3pQ1lmkyPB8LNJUjpA);
            }
            if (handle_gJdM_P3R1gGUNAwONeRIW0R35xc != null) {
                destroyAction.accept(handle_gJdM_P3R1gGUNAwONeRIW0R35xc);
            }
            if (handle_j_CyduwEoait_6ZekOE8EBmeseg != null) {
                destroyAction.accept(handle_j_CyduwEoait_6ZekOE8EBmeseg);
            }
            if (handle_l67KmIotm0qfDC6EYDQ6OsgG5aw != null) {
                destroyAction.accept(handle_l67KmIotm0qfDC6EYDQ6OsgG5aw);
            }
            if (handle_lg6jy_sfRZ4_0duLd7n0nqBEnms != null) {
                destroyAction.accept(handle_lg6jy_sfRZ4_0duLd7n0nqBEnms);
            }
            if (handle_lk6MCLM3rfeW9gRxSy59l0xclxM != null) {
                destroyAction.accept(handle_lk6MCLM3rfeW9gRxSy59l0xclxM);
            }
            if (handle_nkyYhn7YZKCJHwItsrX6Wpyi3Xw != null) {
                destroyAction.accept(handle_nkyYhn7YZKCJHwItsrX6Wpyi3Xw);
            }
            if (handle_o_QGAk_9_rJXdlrtBtpoJZDM0Dc != null) {
                destroyAction.accept(handle_o_QGAk_9_rJXdlrtBtpoJZDM0Dc);
            }
            if (handle_qck1pYA920W00ZvnhzfBZpWPtOg != null) {
                destroyAction.accept(handle_qck1pYA920W00ZvnhzfBZpWPtOg);
            }
            if (handle_uR7KjQ38_uw7rMCP_ltlLKgUPT8 != null) {
                destroyAction.accept(handle_uR7KjQ38_uw7rMCP_ltlLKgUPT8);
            }
            if (handle_vMX6XcEQxGOuUsLZ6NV6x5YVpoM != null) {
                destroyAction.accept(handle_vMX6XcEQxGOuUsLZ6NV6x5YVpoM);
            }
            if (handle_vfC5sYJVzb8EQw_k25NgNstcnos != null) {
                destroyAction.accept(handle_vfC5sYJVzb8EQw_k25NgNstcnos);
            }
            if (handle_w7QTmOa_y4RRKIlI4TqmPtN2Qk0 != null) {
                destroyAction.accept(handle_w7QTmOa_y4RRKIlI4TqmPtN2Qk0);
            }
            if (handle_wov24N9Id20Ler1zeSsyPMlbD4w != null) {
                destroyAction.accept(handle_wov24N9Id20Ler1zeSsyPMlbD4w);
            }
            // Slot 45 is destroyed last because the callbacks follow the order of the remove calls
            // above.
            if (handle_xI7ou3Qzoo_bzy0SIEnhAofwjUA != null) {
                destroyAction.accept(handle_xI7ou3Qzoo_bzy0SIEnhAofwjUA);
            }
        }
    }

}
