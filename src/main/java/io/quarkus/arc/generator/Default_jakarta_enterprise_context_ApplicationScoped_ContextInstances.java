/*
 * Holds up to twenty-two context instance handles in fixed volatile slots, one per known bean id,
 * and implements the ContextInstances lookups over them. computeIfAbsent, getIfPresent and remove
 * each map an id string to its slot. They do this with a switch on id.hashCode(), confirmed by
 * equals, and throw IllegalArgumentException for any other id. Creating or clearing a slot happens
 * under that slot's own ReentrantLock, which lazyLockN installs at most once with a
 * compare-and-set; reading a slot takes no lock. getAllPresent and removeEach walk every slot in
 * order 0 to 21, and rethrow passes failures from the three dispatch methods out unchanged.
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

/**
 * Each slot N is a trio: a volatile handle field, a volatile Lock field that stays null until
 * first needed, and a static updater used only to set that Lock field from null. Slots are
 * independent, so creating or removing different ids takes different lock objects.
 */
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {
  /**
   * Slot 0, read without a lock by getIfPresent, getAllPresent and the first check in create0 and
   * remove0, and written only by create0 and remove0 while holding the lock from lazyLock0. Null
   * means no instance; volatile makes a handle stored under the lock visible to those unlocked
   * reads.
   */
  private volatile ContextInstanceHandle instance0;

  
  /**
   * Starts null and is set at most once, by a successful compareAndSet in lazyLock0; nothing shown
   * writes it back to null, so once non-null it always names the same lock.
   */
  private volatile Lock lock0;

  
  /**
   * Finds the field named "lock0" by that string when the class initialises; the field must stay
   * volatile, of type Lock and keep that exact name, or newUpdater throws and the class fails to
   * initialise.
   */
  private static final AtomicReferenceFieldUpdater LOCK0_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock0");

  
  /**
   * Slot for create1, remove1 and the matching cases in the three switches; it pairs with lock1
   * and LOCK1_UPDATER, and getAllPresent reads it into i1.
   */
  private volatile ContextInstanceHandle instance1_2;

  
  /**
   * Set once by lazyLock1; guards writes to instance1_2.
   */
  private volatile Lock lock1;

  
  /**
   * Bound by name to lock1; used only by lazyLock1.
   */
  private static final AtomicReferenceFieldUpdater LOCK1_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock1");

  
  /**
   * Slot for create2, remove2 and the matching cases; it pairs with lock2 and LOCK2_UPDATER, and
   * getAllPresent reads it into i2.
   */
  private volatile ContextInstanceHandle instance2_2;

  
  /**
   * Set once by lazyLock2; guards writes to instance2_2.
   */
  private volatile Lock lock2;

  
  /**
   * Bound by name to lock2; used only by lazyLock2.
   */
  private static final AtomicReferenceFieldUpdater LOCK2_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock2");

  
  /**
   * Slot 3 handle, filled by create3 and cleared by remove3 under lock3; null means absent.
   */
  private volatile ContextInstanceHandle instance3;

  
  /**
   * Set once by lazyLock3; guards writes to instance3.
   */
  private volatile Lock lock3;

  
  /**
   * Bound by name to lock3; used only by lazyLock3.
   */
  private static final AtomicReferenceFieldUpdater LOCK3_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock3");

  
  /**
   * Slot 4 handle, filled by create4 and cleared by remove4 under lock4; null means absent.
   */
  private volatile ContextInstanceHandle instance4;

  
  /**
   * Set once by lazyLock4; guards writes to instance4.
   */
  private volatile Lock lock4;

  
  /**
   * Bound by name to lock4; used only by lazyLock4.
   */
  private static final AtomicReferenceFieldUpdater LOCK4_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock4");

  
  /**
   * Slot 5 handle, filled by create5 and cleared by remove5 under lock5; null means absent.
   */
  private volatile ContextInstanceHandle instance5;

  
  /**
   * Set once by lazyLock5; guards writes to instance5.
   */
  private volatile Lock lock5;

  
  /**
   * Bound by name to lock5; used only by lazyLock5.
   */
  private static final AtomicReferenceFieldUpdater LOCK5_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock5");

  
  /**
   * Slot 6 handle, filled by create6 and cleared by remove6 under lock6; null means absent.
   */
  private volatile ContextInstanceHandle instance6;

  
  /**
   * Set once by lazyLock6; guards writes to instance6.
   */
  private volatile Lock lock6;

  
  /**
   * Bound by name to lock6; used only by lazyLock6.
   */
  private static final AtomicReferenceFieldUpdater LOCK6_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock6");

  
  /**
   * Slot 7 handle, filled by create7 and cleared by remove7 under lock7; null means absent.
   */
  private volatile ContextInstanceHandle instance7;

  
  /**
   * Set once by lazyLock7; guards writes to instance7.
   */
  private volatile Lock lock7;

  
  /**
   * Bound by name to lock7; used only by lazyLock7.
   */
  private static final AtomicReferenceFieldUpdater LOCK7_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock7");

  
  /**
   * Slot 8 handle, filled by create8 and cleared by remove8 under lock8; null means absent.
   */
  private volatile ContextInstanceHandle instance8;

  
  /**
   * Set once by lazyLock8; guards writes to instance8.
   */
  private volatile Lock lock8;

  
  /**
   * Bound by name to lock8; used only by lazyLock8.
   */
  private static final AtomicReferenceFieldUpdater LOCK8_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock8");

  
  /**
   * Slot 9 handle, filled by create9 and cleared by remove9 under lock9; it belongs to the first
   * case of each switch.
   */
  private volatile ContextInstanceHandle instance9;

  
  /**
   * Set once by lazyLock9; guards writes to instance9.
   */
  private volatile Lock lock9;

  
  /**
   * Bound by name to lock9; used only by lazyLock9.
   */
  private static final AtomicReferenceFieldUpdater LOCK9_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock9");

  
  /**
   * Slot 10 handle, filled by create10 and cleared by remove10 under lock10; null means absent.
   */
  private volatile ContextInstanceHandle instance10;

  
  /**
   * Set once by lazyLock10; guards writes to instance10.
   */
  private volatile Lock lock10;

  
  /**
   * Bound by name to lock10; used only by lazyLock10.
   */
  private static final AtomicReferenceFieldUpdater LOCK10_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock10");

  
  /**
   * Slot 11 handle, filled by create11 and cleared by remove11 under lock11; null means absent.
   */
  private volatile ContextInstanceHandle instance11;

  
  /**
   * Set once by lazyLock11; guards writes to instance11.
   */
  private volatile Lock lock11;

  
  /**
   * Bound by name to lock11; used only by lazyLock11.
   */
  private static final AtomicReferenceFieldUpdater LOCK11_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock11");

  
  /**
   * Slot 12 handle, filled by create12 and cleared by remove12 under lock12; null means absent.
   */
  private volatile ContextInstanceHandle instance12;

  
  /**
   * Set once by lazyLock12; guards writes to instance12.
   */
  private volatile Lock lock12;

  
  /**
   * Bound by name to lock12; used only by lazyLock12.
   */
  private static final AtomicReferenceFieldUpdater LOCK12_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock12");

  
  /**
   * Slot 13 handle, filled by create13 and cleared by remove13 under lock13; null means absent.
   */
  private volatile ContextInstanceHandle instance13;

  
  /**
   * Set once by lazyLock13; guards writes to instance13.
   */
  private volatile Lock lock13;

  
  /**
   * Bound by name to lock13; used only by lazyLock13.
   */
  private static final AtomicReferenceFieldUpdater LOCK13_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock13");

  
  /**
   * Slot 14 handle, filled by create14 and cleared by remove14 under lock14; null means absent.
   */
  private volatile ContextInstanceHandle instance14;

  
  /**
   * Set once by lazyLock14; guards writes to instance14.
   */
  private volatile Lock lock14;

  
  /**
   * Bound by name to lock14; used only by lazyLock14.
   */
  private static final AtomicReferenceFieldUpdater LOCK14_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock14");

  
  /**
   * Slot 15 handle, filled by create15 and cleared by remove15 under lock15; null means absent.
   */
  private volatile ContextInstanceHandle instance15;

  
  /**
   * Set once by lazyLock15; guards writes to instance15.
   */
  private volatile Lock lock15;

  
  /**
   * Bound by name to lock15; used only by lazyLock15.
   */
  private static final AtomicReferenceFieldUpdater LOCK15_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock15");

  
  /**
   * Slot 16 handle, filled by create16 and cleared by remove16 under lock16; null means absent.
   */
  private volatile ContextInstanceHandle instance16;

  
  /**
   * Set once by lazyLock16; guards writes to instance16.
   */
  private volatile Lock lock16;

  
  /**
   * Bound by name to lock16; used only by lazyLock16.
   */
  private static final AtomicReferenceFieldUpdater LOCK16_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock16");

  
  /**
   * Slot 17 handle, filled by create17 and cleared by remove17 under lock17; null means absent.
   */
  private volatile ContextInstanceHandle instance17;

  
  /**
   * Set once by lazyLock17; guards writes to instance17.
   */
  private volatile Lock lock17;

  
  /**
   * Bound by name to lock17; used only by lazyLock17.
   */
  private static final AtomicReferenceFieldUpdater LOCK17_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock17");

  
  /**
   * Slot 18 handle, filled by create18 and cleared by remove18 under lock18; null means absent.
   */
  private volatile ContextInstanceHandle instance18;

  
  /**
   * Set once by lazyLock18; guards writes to instance18.
   */
  private volatile Lock lock18;

  
  /**
   * Bound by name to lock18; used only by lazyLock18.
   */
  private static final AtomicReferenceFieldUpdater LOCK18_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock18");

  
  /**
   * Slot 19 handle, filled by create19 and cleared by remove19 under lock19; null means absent.
   */
  private volatile ContextInstanceHandle instance19;

  
  /**
   * Set once by lazyLock19; guards writes to instance19.
   */
  private volatile Lock lock19;

  
  /**
   * Bound by name to lock19; used only by lazyLock19.
   */
  private static final AtomicReferenceFieldUpdater LOCK19_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock19");

  
  /**
   * Slot 20 handle, filled by create20 and cleared by remove20 under lock20; null means absent.
   */
  private volatile ContextInstanceHandle instance20;

  
  /**
   * Set once by lazyLock20; guards writes to instance20.
   */
  private volatile Lock lock20;

  
  /**
   * Bound by name to lock20; used only by lazyLock20.
   */
  private static final AtomicReferenceFieldUpdater LOCK20_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock20");

  
  /**
   * Slot 21, the last slot, filled by create21 and cleared by remove21 under lock21; null means
   * absent.
   */
  private volatile ContextInstanceHandle instance21;

  
  /**
   * Set once by lazyLock21; guards writes to instance21.
   */
  private volatile Lock lock21;

  
  /**
   * Bound by name to lock21; used only by lazyLock21.
   */
  private static final AtomicReferenceFieldUpdater LOCK21_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock21");

  
  /**
   * Returns the single lock for slot 0, creating it on first use. After the first call the plain
   * volatile read finds the lock and returns it; only when it sees null is a fresh ReentrantLock
   * built and offered with compareAndSet(null, l).
   */
  private Lock lazyLock0() {
    Lock l = lock0;
    if (l == null) {
      l = new ReentrantLock();
      // Two threads may both see null and each build a lock, but only one compareAndSet can
      // succeed, so every caller ends up with the same lock object; that is what makes lock0
      // exclude other threads from slot 0.
      if (LOCK0_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        // A failed compareAndSet means another thread already stored its lock, so the field is
        // non-null here and the locally built lock is dropped. Example: T1 and T2 both read null,
        // T2's compareAndSet wins, T1's fails and T1 returns T2's lock.
        return lock0;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, storing into lock1 through LOCK1_UPDATER.
   */
  private Lock lazyLock1() {
    Lock l = lock1;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK1_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock1;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock2.
   */
  private Lock lazyLock2() {
    Lock l = lock2;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK2_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock2;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock3.
   */
  private Lock lazyLock3() {
    Lock l = lock3;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK3_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock3;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock4.
   */
  private Lock lazyLock4() {
    Lock l = lock4;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK4_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock4;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock5.
   */
  private Lock lazyLock5() {
    Lock l = lock5;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK5_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock5;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock6.
   */
  private Lock lazyLock6() {
    Lock l = lock6;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK6_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock6;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock7.
   */
  private Lock lazyLock7() {
    Lock l = lock7;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK7_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock7;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock8.
   */
  private Lock lazyLock8() {
    Lock l = lock8;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK8_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock8;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock9.
   */
  private Lock lazyLock9() {
    Lock l = lock9;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK9_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock9;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock10.
   */
  private Lock lazyLock10() {
    Lock l = lock10;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK10_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock10;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock11.
   */
  private Lock lazyLock11() {
    Lock l = lock11;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK11_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock11;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock12.
   */
  private Lock lazyLock12() {
    Lock l = lock12;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK12_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock12;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock13.
   */
  private Lock lazyLock13() {
    Lock l = lock13;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK13_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock13;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock14.
   */
  private Lock lazyLock14() {
    Lock l = lock14;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK14_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock14;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock15.
   */
  private Lock lazyLock15() {
    Lock l = lock15;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK15_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock15;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock16.
   */
  private Lock lazyLock16() {
    Lock l = lock16;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK16_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock16;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock17.
   */
  private Lock lazyLock17() {
    Lock l = lock17;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK17_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock17;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock18.
   */
  private Lock lazyLock18() {
    Lock l = lock18;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK18_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock18;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock19.
   */
  private Lock lazyLock19() {
    Lock l = lock19;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK19_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock19;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock20.
   */
  private Lock lazyLock20() {
    Lock l = lock20;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK20_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock20;
      }
    }
    return l;
  }

  
  /**
   * Same once-only lock installation as lazyLock0, for lock21.
   */
  private Lock lazyLock21() {
    Lock l = lock21;
    if (l == null) {
      l = new ReentrantLock();
      if (LOCK21_UPDATER.compareAndSet(this, null, l)) {
        return l;
      } else {
        return lock21;
      }
    }
    return l;
  }

  
  /**
   * Maps id to its slot and returns that slot's handle, creating it through creationalContext when
   * the slot is empty. The switch picks a case by id.hashCode(), and each case then checks equals
   * against its exact id. An id that only shares a case's hash code is therefore rejected rather
   * than given that slot. Each id reaches the same slot number here, in getIfPresent and in
   * remove.
   */
  @Override
  public ContextInstanceHandle computeIfAbsent(String id, Supplier creationalContext) {
    // Every exception raised below leaves through the catch and rethrow with its type unchanged.
    // That includes the IllegalArgumentException for unknown ids, a NullPointerException from
    // calling hashCode on a null id, and anything thrown by the supplier.
    try {
      switch(id.hashCode()) {
        // Cases follow no slot order: this first case routes to create9. Any change to an id's
        // slot number must be made in all three switches together.
        case -121388833:
        {
          if(!id.equals("GmZEhoO7TWfgjaVOAj3fHO9IsnA"))
          {
            // The hash matched but the text did not, so the id is treated as unknown.
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create9(creationalContext);
        }
        case 1598332552:
        {
          if(!id.equals("hhvwViNWcd6tIPluBHpU4L3vUns"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create17(creationalContext);
        }
        case -1055594085:
        {
          if(!id.equals("9zehLXQ0DGMys3SVcP_1IcnMrUw"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create4(creationalContext);
        }
        case 1150070437:
        {
          if(!id.equals("Cw8rDU4P1oL8V6kywQ2EBvZGDMo"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create6(creationalContext);
        }
        case -2133215034:
        {
          if(!id.equals("eEH1m8_gjWPFGAKhO4A_dNi681o"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create14(creationalContext);
        }
        case -598889533:
        {
          if(!id.equals("G0rA2At-TBTVALe_6Z6hIYUZEsQ"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create8(creationalContext);
        }
        case 1494475969:
        {
          if(!id.equals("tU9uQTc-JBRNPlFglBPEHSNymeU"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          // Routes to create21, the last slot.
          return create21(creationalContext);
        }
        case 1389681894:
        {
          if(!id.equals("WDpeBxED5Z16J50xZJ_B4i5WINI"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create12(creationalContext);
        }
        case -1842861390:
        {
          if(!id.equals("UbG-V5yO6tS3rrJPT39tIEqjBFQ"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create11(creationalContext);
        }
        case -1233874583:
        {
          if(!id.equals("eVrN6GxVHfKS57wQZHuxFwe8v3Y"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create15(creationalContext);
        }
        case 512379185:
        {
          if(!id.equals("ovaTwVXMMjNA9eHXpMtKozpR4UM"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create20(creationalContext);
        }
        case 507306977:
        {
          if(!id.equals("BjEkTRxNEzOoSs_sWEGJNZVrtxI"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create5(creationalContext);
        }
        case -32721157:
        {
          if(!id.equals("hHkvlriVgWNqyoqIfm-YMVHlxSU"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create16(creationalContext);
        }
        case 920106444:
        {
          if(!id.equals("nENx9c1jAU4vVQUdSXn4bwk0a-A"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create19(creationalContext);
        }
        case 1319345157:
        {
          if(!id.equals("iZGYwDBf1UldOm0SA3hiOVDTbQo"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create18(creationalContext);
        }
        case -1585555272:
        {
          if(!id.equals("_xcX7uOREhEmP_sqA6ZnkKwROAU"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create13(creationalContext);
        }
        case 655778722:
        {
          if(!id.equals("EBmFWlelz8TU5T5aHQ2gFY5LDCE"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create7(creationalContext);
        }
        case -1296538853:
        {
          if(!id.equals("KZDSVDVrmx24xmfYUrW4I-sqRWY"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create10(creationalContext);
        }
        case -380203413:
        {
          if(!id.equals("5LrtuNxmP_rMMDMqWamm9SSNIbo"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          // Routes to create1, whose field is instance1_2.
          return create1(creationalContext);
        }
        case 1416593867:
        {
          if(!id.equals("6qEDFBbmBnef8H-wC9OfhSbKbf8"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create3(creationalContext);
        }
        case -1296886140:
        {
          if(!id.equals("0wi88W9XZ3x1f4JVI9ZRjPmtA1I"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          // Routes to create0, slot 0.
          return create0(creationalContext);
        }
        case -717373949:
        {
          if(!id.equals("6LylSbKZTqe1CqikfHXxDCp3wGw"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return create2(creationalContext);
        }
        // Any id whose hash code matches none of the twenty-two labels ends here.
        default:
        {
          throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
        }
      }
    } catch (Throwable e) { throw rethrow(e); }
  }

  
  /**
   * Double-checked creation for slot 0: returns the stored handle without locking when present,
   * otherwise runs the supplier at most once under lock0 until the slot is next cleared. Example:
   * T1 and T2 both read null; T1 takes the lock, re-reads null, stores the supplier's handle and
   * unlocks. T2 then locks, re-reads the non-null handle, unlocks and returns T1's handle, so the
   * supplier ran once.
   */
  private ContextInstanceHandle create0(Supplier creationalContext) {
    ContextInstanceHandle local = instance0;
    if (local == null) {
      // The lock is created only now, so a slot that is never missed never allocates one.
      Lock lock = lazyLock0();
      lock.lock();
      // This re-read under the lock is what stops a second creation: a thread that waited on the
      // lock sees the handle stored by the thread before it.
      local = instance0;
      if (local == null) {
        try {
          // The handle is stored before the lock is released, so the next holder's re-read sees
          // it. If get() returns null the slot stays empty and the next call runs the supplier
          // again. If get() throws, or returns something that is not a ContextInstanceHandle (the
          // cast throws ClassCastException), finally still unlocks and nothing is stored.
          instance0 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      // Reached only when another thread filled the slot while this one waited; between lock() and
      // here only a volatile read happened.
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, reading and storing instance1_2 under lazyLock1.
   */
  private ContextInstanceHandle create1(Supplier creationalContext) {
    ContextInstanceHandle local = instance1_2;
    if (local == null) {
      Lock lock = lazyLock1();
      lock.lock();
      local = instance1_2;
      if (local == null) {
        try {
          instance1_2 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, reading and storing instance2_2 under lazyLock2.
   */
  private ContextInstanceHandle create2(Supplier creationalContext) {
    ContextInstanceHandle local = instance2_2;
    if (local == null) {
      Lock lock = lazyLock2();
      lock.lock();
      local = instance2_2;
      if (local == null) {
        try {
          instance2_2 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance3 under lazyLock3.
   */
  private ContextInstanceHandle create3(Supplier creationalContext) {
    ContextInstanceHandle local = instance3;
    if (local == null) {
      Lock lock = lazyLock3();
      lock.lock();
      local = instance3;
      if (local == null) {
        try {
          instance3 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance4 under lazyLock4.
   */
  private ContextInstanceHandle create4(Supplier creationalContext) {
    ContextInstanceHandle local = instance4;
    if (local == null) {
      Lock lock = lazyLock4();
      lock.lock();
      local = instance4;
      if (local == null) {
        try {
          instance4 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance5 under lazyLock5.
   */
  private ContextInstanceHandle create5(Supplier creationalContext) {
    ContextInstanceHandle local = instance5;
    if (local == null) {
      Lock lock = lazyLock5();
      lock.lock();
      local = instance5;
      if (local == null) {
        try {
          instance5 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance6 under lazyLock6.
   */
  private ContextInstanceHandle create6(Supplier creationalContext) {
    ContextInstanceHandle local = instance6;
    if (local == null) {
      Lock lock = lazyLock6();
      lock.lock();
      local = instance6;
      if (local == null) {
        try {
          instance6 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance7 under lazyLock7.
   */
  private ContextInstanceHandle create7(Supplier creationalContext) {
    ContextInstanceHandle local = instance7;
    if (local == null) {
      Lock lock = lazyLock7();
      lock.lock();
      local = instance7;
      if (local == null) {
        try {
          instance7 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance8 under lazyLock8.
   */
  private ContextInstanceHandle create8(Supplier creationalContext) {
    ContextInstanceHandle local = instance8;
    if (local == null) {
      Lock lock = lazyLock8();
      lock.lock();
      local = instance8;
      if (local == null) {
        try {
          instance8 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance9 under lazyLock9.
   */
  private ContextInstanceHandle create9(Supplier creationalContext) {
    ContextInstanceHandle local = instance9;
    if (local == null) {
      Lock lock = lazyLock9();
      lock.lock();
      local = instance9;
      if (local == null) {
        try {
          instance9 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance10 under lazyLock10.
   */
  private ContextInstanceHandle create10(Supplier creationalContext) {
    ContextInstanceHandle local = instance10;
    if (local == null) {
      Lock lock = lazyLock10();
      lock.lock();
      local = instance10;
      if (local == null) {
        try {
          instance10 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance11 under lazyLock11.
   */
  private ContextInstanceHandle create11(Supplier creationalContext) {
    ContextInstanceHandle local = instance11;
    if (local == null) {
      Lock lock = lazyLock11();
      lock.lock();
      local = instance11;
      if (local == null) {
        try {
          instance11 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance12 under lazyLock12.
   */
  private ContextInstanceHandle create12(Supplier creationalContext) {
    ContextInstanceHandle local = instance12;
    if (local == null) {
      Lock lock = lazyLock12();
      lock.lock();
      local = instance12;
      if (local == null) {
        try {
          instance12 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance13 under lazyLock13.
   */
  private ContextInstanceHandle create13(Supplier creationalContext) {
    ContextInstanceHandle local = instance13;
    if (local == null) {
      Lock lock = lazyLock13();
      lock.lock();
      local = instance13;
      if (local == null) {
        try {
          instance13 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance14 under lazyLock14.
   */
  private ContextInstanceHandle create14(Supplier creationalContext) {
    ContextInstanceHandle local = instance14;
    if (local == null) {
      Lock lock = lazyLock14();
      lock.lock();
      local = instance14;
      if (local == null) {
        try {
          instance14 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance15 under lazyLock15.
   */
  private ContextInstanceHandle create15(Supplier creationalContext) {
    ContextInstanceHandle local = instance15;
    if (local == null) {
      Lock lock = lazyLock15();
      lock.lock();
      local = instance15;
      if (local == null) {
        try {
          instance15 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance16 under lazyLock16.
   */
  private ContextInstanceHandle create16(Supplier creationalContext) {
    ContextInstanceHandle local = instance16;
    if (local == null) {
      Lock lock = lazyLock16();
      lock.lock();
      local = instance16;
      if (local == null) {
        try {
          instance16 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance17 under lazyLock17.
   */
  private ContextInstanceHandle create17(Supplier creationalContext) {
    ContextInstanceHandle local = instance17;
    if (local == null) {
      Lock lock = lazyLock17();
      lock.lock();
      local = instance17;
      if (local == null) {
        try {
          instance17 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance18 under lazyLock18.
   */
  private ContextInstanceHandle create18(Supplier creationalContext) {
    ContextInstanceHandle local = instance18;
    if (local == null) {
      Lock lock = lazyLock18();
      lock.lock();
      local = instance18;
      if (local == null) {
        try {
          instance18 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance19 under lazyLock19.
   */
  private ContextInstanceHandle create19(Supplier creationalContext) {
    ContextInstanceHandle local = instance19;
    if (local == null) {
      Lock lock = lazyLock19();
      lock.lock();
      local = instance19;
      if (local == null) {
        try {
          instance19 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance20 under lazyLock20.
   */
  private ContextInstanceHandle create20(Supplier creationalContext) {
    ContextInstanceHandle local = instance20;
    if (local == null) {
      Lock lock = lazyLock20();
      lock.lock();
      local = instance20;
      if (local == null) {
        try {
          instance20 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Same double-checked creation as create0, for instance21 under lazyLock21.
   */
  private ContextInstanceHandle create21(Supplier creationalContext) {
    ContextInstanceHandle local = instance21;
    if (local == null) {
      Lock lock = lazyLock21();
      lock.lock();
      local = instance21;
      if (local == null) {
        try {
          instance21 = local = (ContextInstanceHandle)creationalContext.get();
          return local;
        } finally {
          lock.unlock();
        }
      }
      lock.unlock();
    }
    return local;
  }

  
  /**
   * Returns the slot's current handle or null, with no lock and no supplier call. A slot that
   * another thread is still creating reads as null until that thread's store completes. Unknown
   * ids and a null id fail the same way as in computeIfAbsent.
   */
  @Override
  public ContextInstanceHandle getIfPresent(String id) {
    try {
      switch(id.hashCode()) {
        case -121388833:
        {
          if(!id.equals("GmZEhoO7TWfgjaVOAj3fHO9IsnA"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          // Slot 9, the same slot create9 fills for this id.
          return instance9;
        }
        case 1598332552:
        {
          if(!id.equals("hhvwViNWcd6tIPluBHpU4L3vUns"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance17;
        }
        case -1055594085:
        {
          if(!id.equals("9zehLXQ0DGMys3SVcP_1IcnMrUw"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance4;
        }
        case 1150070437:
        {
          if(!id.equals("Cw8rDU4P1oL8V6kywQ2EBvZGDMo"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance6;
        }
        case -2133215034:
        {
          if(!id.equals("eEH1m8_gjWPFGAKhO4A_dNi681o"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance14;
        }
        case -598889533:
        {
          if(!id.equals("G0rA2At-TBTVALe_6Z6hIYUZEsQ"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance8;
        }
        case 1494475969:
        {
          if(!id.equals("tU9uQTc-JBRNPlFglBPEHSNymeU"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance21;
        }
        case 1389681894:
        {
          if(!id.equals("WDpeBxED5Z16J50xZJ_B4i5WINI"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance12;
        }
        case -1842861390:
        {
          if(!id.equals("UbG-V5yO6tS3rrJPT39tIEqjBFQ"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance11;
        }
        case -1233874583:
        {
          if(!id.equals("eVrN6GxVHfKS57wQZHuxFwe8v3Y"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance15;
        }
        case 512379185:
        {
          if(!id.equals("ovaTwVXMMjNA9eHXpMtKozpR4UM"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance20;
        }
        case 507306977:
        {
          if(!id.equals("BjEkTRxNEzOoSs_sWEGJNZVrtxI"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance5;
        }
        case -32721157:
        {
          if(!id.equals("hHkvlriVgWNqyoqIfm-YMVHlxSU"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance16;
        }
        case 920106444:
        {
          if(!id.equals("nENx9c1jAU4vVQUdSXn4bwk0a-A"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance19;
        }
        case 1319345157:
        {
          if(!id.equals("iZGYwDBf1UldOm0SA3hiOVDTbQo"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance18;
        }
        case -1585555272:
        {
          if(!id.equals("_xcX7uOREhEmP_sqA6ZnkKwROAU"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance13;
        }
        case 655778722:
        {
          if(!id.equals("EBmFWlelz8TU5T5aHQ2gFY5LDCE"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance7;
        }
        case -1296538853:
        {
          if(!id.equals("KZDSVDVrmx24xmfYUrW4I-sqRWY"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance10;
        }
        case -380203413:
        {
          if(!id.equals("5LrtuNxmP_rMMDMqWamm9SSNIbo"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          // This id's slot is instance1_2, the field create1 and remove1 use.
          return instance1_2;
        }
        case 1416593867:
        {
          if(!id.equals("6qEDFBbmBnef8H-wC9OfhSbKbf8"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance3;
        }
        case -1296886140:
        {
          if(!id.equals("0wi88W9XZ3x1f4JVI9ZRjPmtA1I"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return instance0;
        }
        case -717373949:
        {
          if(!id.equals("6LylSbKZTqe1CqikfHXxDCp3wGw"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          // This id's slot is instance2_2, the field create2 and remove2 use.
          return instance2_2;
        }
        default:
        {
          // Unknown ids throw rather than return null, so a null result always means a known id
          // whose slot is empty.
          throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
        }
      }
    } catch (Throwable e) { throw rethrow(e); }
  }

  
  /**
   * Clears the id's slot and returns the handle it held, or null if it was empty; unknown ids
   * throw as in the other two dispatchers. The handle is only detached from its slot here, and
   * nothing in this method acts on it.
   */
  @Override
  public ContextInstanceHandle remove(String id) {
    try {
      switch(id.hashCode()) {
        case -121388833:
        {
          if(!id.equals("GmZEhoO7TWfgjaVOAj3fHO9IsnA"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          // Routes to remove9, matching create9 and instance9 for this id.
          return remove9();
        }
        case 1598332552:
        {
          if(!id.equals("hhvwViNWcd6tIPluBHpU4L3vUns"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove17();
        }
        case -1055594085:
        {
          if(!id.equals("9zehLXQ0DGMys3SVcP_1IcnMrUw"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove4();
        }
        case 1150070437:
        {
          if(!id.equals("Cw8rDU4P1oL8V6kywQ2EBvZGDMo"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove6();
        }
        case -2133215034:
        {
          if(!id.equals("eEH1m8_gjWPFGAKhO4A_dNi681o"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove14();
        }
        case -598889533:
        {
          if(!id.equals("G0rA2At-TBTVALe_6Z6hIYUZEsQ"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove8();
        }
        case 1494475969:
        {
          if(!id.equals("tU9uQTc-JBRNPlFglBPEHSNymeU"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove21();
        }
        case 1389681894:
        {
          if(!id.equals("WDpeBxED5Z16J50xZJ_B4i5WINI"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove12();
        }
        case -1842861390:
        {
          if(!id.equals("UbG-V5yO6tS3rrJPT39tIEqjBFQ"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove11();
        }
        case -1233874583:
        {
          if(!id.equals("eVrN6GxVHfKS57wQZHuxFwe8v3Y"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove15();
        }
        case 512379185:
        {
          if(!id.equals("ovaTwVXMMjNA9eHXpMtKozpR4UM"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove20();
        }
        case 507306977:
        {
          if(!id.equals("BjEkTRxNEzOoSs_sWEGJNZVrtxI"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove5();
        }
        case -32721157:
        {
          if(!id.equals("hHkvlriVgWNqyoqIfm-YMVHlxSU"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove16();
        }
        case 920106444:
        {
          if(!id.equals("nENx9c1jAU4vVQUdSXn4bwk0a-A"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove19();
        }
        case 1319345157:
        {
          if(!id.equals("iZGYwDBf1UldOm0SA3hiOVDTbQo"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove18();
        }
        case -1585555272:
        {
          if(!id.equals("_xcX7uOREhEmP_sqA6ZnkKwROAU"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove13();
        }
        case 655778722:
        {
          if(!id.equals("EBmFWlelz8TU5T5aHQ2gFY5LDCE"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove7();
        }
        case -1296538853:
        {
          if(!id.equals("KZDSVDVrmx24xmfYUrW4I-sqRWY"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove10();
        }
        case -380203413:
        {
          if(!id.equals("5LrtuNxmP_rMMDMqWamm9SSNIbo"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          // Routes to remove1, which clears instance1_2.
          return remove1();
        }
        case 1416593867:
        {
          if(!id.equals("6qEDFBbmBnef8H-wC9OfhSbKbf8"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove3();
        }
        case -1296886140:
        {
          if(!id.equals("0wi88W9XZ3x1f4JVI9ZRjPmtA1I"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove0();
        }
        case -717373949:
        {
          if(!id.equals("6LylSbKZTqe1CqikfHXxDCp3wGw"))
          {
            throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
          }
          return remove2();
        }
        default:
        {
          // Unknown ids throw here too, rather than being treated as already removed.
          throw (Throwable) new IllegalArgumentException("Unknown bean identifier");
        }
      }
    } catch (Throwable e) { throw rethrow(e); }
  }

  
  /**
   * Empties slot 0 under lock0 and returns what it held.
   */
  private ContextInstanceHandle remove0() {
    // When the slot is empty at this unlocked check, the method returns null without locking and
    // without creating lock0; a handle stored just after the check is left in place.
    if(instance0 != null) {
      Lock lock = lazyLock0();
      lock.lock();
      try {
        // Re-read under lock0: if another remove0 cleared the slot in the meantime this returns
        // null, so two concurrent removals never both return the same handle.
        ContextInstanceHandle local = instance0;
        // Clearing under the same lock create0 uses means no create0 can be between its re-read
        // and its store while this runs; a later computeIfAbsent for the id then creates a new
        // handle.
        instance0 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance1_2 under lazyLock1.
   */
  private ContextInstanceHandle remove1() {
    if(instance1_2 != null) {
      Lock lock = lazyLock1();
      lock.lock();
      try {
        ContextInstanceHandle local = instance1_2;
        instance1_2 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance2_2 under lazyLock2.
   */
  private ContextInstanceHandle remove2() {
    if(instance2_2 != null) {
      Lock lock = lazyLock2();
      lock.lock();
      try {
        ContextInstanceHandle local = instance2_2;
        instance2_2 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance3 under lazyLock3.
   */
  private ContextInstanceHandle remove3() {
    if(instance3 != null) {
      Lock lock = lazyLock3();
      lock.lock();
      try {
        ContextInstanceHandle local = instance3;
        instance3 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance4 under lazyLock4.
   */
  private ContextInstanceHandle remove4() {
    if(instance4 != null) {
      Lock lock = lazyLock4();
      lock.lock();
      try {
        ContextInstanceHandle local = instance4;
        instance4 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance5 under lazyLock5.
   */
  private ContextInstanceHandle remove5() {
    if(instance5 != null) {
      Lock lock = lazyLock5();
      lock.lock();
      try {
        ContextInstanceHandle local = instance5;
        instance5 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance6 under lazyLock6.
   */
  private ContextInstanceHandle remove6() {
    if(instance6 != null) {
      Lock lock = lazyLock6();
      lock.lock();
      try {
        ContextInstanceHandle local = instance6;
        instance6 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance7 under lazyLock7.
   */
  private ContextInstanceHandle remove7() {
    if(instance7 != null) {
      Lock lock = lazyLock7();
      lock.lock();
      try {
        ContextInstanceHandle local = instance7;
        instance7 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance8 under lazyLock8.
   */
  private ContextInstanceHandle remove8() {
    if(instance8 != null) {
      Lock lock = lazyLock8();
      lock.lock();
      try {
        ContextInstanceHandle local = instance8;
        instance8 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance9 under lazyLock9.
   */
  private ContextInstanceHandle remove9() {
    if(instance9 != null) {
      Lock lock = lazyLock9();
      lock.lock();
      try {
        ContextInstanceHandle local = instance9;
        instance9 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance10 under lazyLock10.
   */
  private ContextInstanceHandle remove10() {
    if(instance10 != null) {
      Lock lock = lazyLock10();
      lock.lock();
      try {
        ContextInstanceHandle local = instance10;
        instance10 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance11 under lazyLock11.
   */
  private ContextInstanceHandle remove11() {
    if(instance11 != null) {
      Lock lock = lazyLock11();
      lock.lock();
      try {
        ContextInstanceHandle local = instance11;
        instance11 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance12 under lazyLock12.
   */
  private ContextInstanceHandle remove12() {
    if(instance12 != null) {
      Lock lock = lazyLock12();
      lock.lock();
      try {
        ContextInstanceHandle local = instance12;
        instance12 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance13 under lazyLock13.
   */
  private ContextInstanceHandle remove13() {
    if(instance13 != null) {
      Lock lock = lazyLock13();
      lock.lock();
      try {
        ContextInstanceHandle local = instance13;
        instance13 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance14 under lazyLock14.
   */
  private ContextInstanceHandle remove14() {
    if(instance14 != null) {
      Lock lock = lazyLock14();
      lock.lock();
      try {
        ContextInstanceHandle local = instance14;
        instance14 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance15 under lazyLock15.
   */
  private ContextInstanceHandle remove15() {
    if(instance15 != null) {
      Lock lock = lazyLock15();
      lock.lock();
      try {
        ContextInstanceHandle local = instance15;
        instance15 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance16 under lazyLock16.
   */
  private ContextInstanceHandle remove16() {
    if(instance16 != null) {
      Lock lock = lazyLock16();
      lock.lock();
      try {
        ContextInstanceHandle local = instance16;
        instance16 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance17 under lazyLock17.
   */
  private ContextInstanceHandle remove17() {
    if(instance17 != null) {
      Lock lock = lazyLock17();
      lock.lock();
      try {
        ContextInstanceHandle local = instance17;
        instance17 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance18 under lazyLock18.
   */
  private ContextInstanceHandle remove18() {
    if(instance18 != null) {
      Lock lock = lazyLock18();
      lock.lock();
      try {
        ContextInstanceHandle local = instance18;
        instance18 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance19 under lazyLock19.
   */
  private ContextInstanceHandle remove19() {
    if(instance19 != null) {
      Lock lock = lazyLock19();
      lock.lock();
      try {
        ContextInstanceHandle local = instance19;
        instance19 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance20 under lazyLock20.
   */
  private ContextInstanceHandle remove20() {
    if(instance20 != null) {
      Lock lock = lazyLock20();
      lock.lock();
      try {
        ContextInstanceHandle local = instance20;
        instance20 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Same locked clear as remove0, for instance21 under lazyLock21.
   */
  private ContextInstanceHandle remove21() {
    if(instance21 != null) {
      Lock lock = lazyLock21();
      lock.lock();
      try {
        ContextInstanceHandle local = instance21;
        instance21 = null;
        return local;
      } finally {
        lock.unlock();
      }
    }
    return null;
  }

  
  /**
   * Returns a new HashSet of every non-null slot without taking any lock. Changing the returned
   * set does not touch the slots, and the set is empty, not null, when every slot is empty.
   */
  @Override
  public Set getAllPresent() {
    // Each volatile slot is read once into a local, so the null check and the add below see the
    // same value. The reads are not one atomic snapshot, so a slot filled or cleared while they
    // run may or may not appear.
    ContextInstanceHandle i0 = instance0;
    ContextInstanceHandle i1 = instance1_2;
    ContextInstanceHandle i2 = instance2_2;
    ContextInstanceHandle i3 = instance3;
    ContextInstanceHandle i4 = instance4;
    ContextInstanceHandle i5 = instance5;
    ContextInstanceHandle i6 = instance6;
    ContextInstanceHandle i7 = instance7;
    ContextInstanceHandle i8 = instance8;
    ContextInstanceHandle i9 = instance9;
    ContextInstanceHandle i10 = instance10;
    ContextInstanceHandle i11 = instance11;
    ContextInstanceHandle i12 = instance12;
    ContextInstanceHandle i13 = instance13;
    ContextInstanceHandle i14 = instance14;
    ContextInstanceHandle i15 = instance15;
    ContextInstanceHandle i16 = instance16;
    ContextInstanceHandle i17 = instance17;
    ContextInstanceHandle i18 = instance18;
    ContextInstanceHandle i19 = instance19;
    ContextInstanceHandle i20 = instance20;
    ContextInstanceHandle i21 = instance21;
    // Membership follows the handles' equals and hashCode, so equal handles held in two slots
    // would appear once.
    Set all = new HashSet();
    if(i0 != null) {
    all.add(i0);
    }
    if(i1 != null) {
    all.add(i1);
    }
    if(i2 != null) {
    all.add(i2);
    }
    if(i3 != null) {
    all.add(i3);
    }
    if(i4 != null) {
    all.add(i4);
    }
    if(i5 != null) {
    all.add(i5);
    }
    if(i6 != null) {
    all.add(i6);
    }
    if(i7 != null) {
    all.add(i7);
    }
    if(i8 != null) {
    all.add(i8);
    }
    if(i9 != null) {
    all.add(i9);
    }
    if(i10 != null) {
    all.add(i10);
    }
    if(i11 != null) {
    all.add(i11);
    }
    if(i12 != null) {
    all.add(i12);
    }
    if(i13 != null) {
    all.add(i13);
    }
    if(i14 != null) {
    all.add(i14);
    }
    if(i15 != null) {
    all.add(i15);
    }
    if(i16 != null) {
    all.add(i16);
    }
    if(i17 != null) {
    all.add(i17);
    }
    if(i18 != null) {
    all.add(i18);
    }
    if(i19 != null) {
    all.add(i19);
    }
    if(i20 != null) {
    all.add(i20);
    }
    if(i21 != null) {
    all.add(i21);
    }
    return all;
  }

  
  /**
   * Detaches every slot through remove0 to remove21, taking each slot's lock only if that slot is
   * non-null, then hands each removed handle to action in slot order 0 to 21.
   */
  @Override
  public void removeEach(Consumer action) {
    // All slots are cleared before action runs. Action therefore sees the container already empty,
    // and a computeIfAbsent made inside action creates a new handle rather than returning the one
    // being handled.
    ContextInstanceHandle i0 = remove0();
    ContextInstanceHandle i1 = remove1();
    ContextInstanceHandle i2 = remove2();
    ContextInstanceHandle i3 = remove3();
    ContextInstanceHandle i4 = remove4();
    ContextInstanceHandle i5 = remove5();
    ContextInstanceHandle i6 = remove6();
    ContextInstanceHandle i7 = remove7();
    ContextInstanceHandle i8 = remove8();
    ContextInstanceHandle i9 = remove9();
    ContextInstanceHandle i10 = remove10();
    ContextInstanceHandle i11 = remove11();
    ContextInstanceHandle i12 = remove12();
    ContextInstanceHandle i13 = remove13();
    ContextInstanceHandle i14 = remove14();
    ContextInstanceHandle i15 = remove15();
    ContextInstanceHandle i16 = remove16();
    ContextInstanceHandle i17 = remove17();
    ContextInstanceHandle i18 = remove18();
    ContextInstanceHandle i19 = remove19();
    ContextInstanceHandle i20 = remove20();
    ContextInstanceHandle i21 = remove21();
    // A null action simply discards the removed handles. If action throws, later handles are not
    // passed to it, although their slots are already empty.
    if(action != null) {
    if(i0 != null) {
    action.accept(i0);
    }
    if(i1 != null) {
    action.accept(i1);
    }
    if(i2 != null) {
    action.accept(i2);
    }
    if(i3 != null) {
    action.accept(i3);
    }
    if(i4 != null) {
    action.accept(i4);
    }
    if(i5 != null) {
    action.accept(i5);
    }
    if(i6 != null) {
    action.accept(i6);
    }
    if(i7 != null) {
    action.accept(i7);
    }
    if(i8 != null) {
    action.accept(i8);
    }
    if(i9 != null) {
    action.accept(i9);
    }
    if(i10 != null) {
    action.accept(i10);
    }
    if(i11 != null) {
    action.accept(i11);
    }
    if(i12 != null) {
    action.accept(i12);
    }
    if(i13 != null) {
    action.accept(i13);
    }
    if(i14 != null) {
    action.accept(i14);
    }
    if(i15 != null) {
    action.accept(i15);
    }
    if(i16 != null) {
    action.accept(i16);
    }
    if(i17 != null) {
    action.accept(i17);
    }
    if(i18 != null) {
    action.accept(i18);
    }
    if(i19 != null) {
    action.accept(i19);
    }
    if(i20 != null) {
    action.accept(i20);
    }
    if(i21 != null) {
    action.accept(i21);
    }
    }
  }

  
  // Throws the given throwable unchanged without the caller having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The cast to T is unchecked and erased, so it never fails and t is thrown as itself, checked
    // or not. The declared return type RuntimeException lets callers write throw rethrow(e), which
    // the compiler accepts as ending the method; no value is ever returned.
    throw (T) t;
  }
}
