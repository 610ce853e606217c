// Stand-in for com.google.firebase.Timestamp (not served by any registry here): a point in time as
// seconds and nanoseconds since the epoch, the type Firestore documents hold for times.
package com.google.firebase;

public final class Timestamp implements Comparable<Timestamp> {
    private final long seconds;
    private final int nanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public static Timestamp now() {
        long millis = System.currentTimeMillis();
        return new Timestamp(Math.floorDiv(millis, 1000L), (int) Math.floorMod(millis, 1000L) * 1000000);
    }

    public long getSeconds() {
        return seconds;
    }

    @Override
    public int compareTo(Timestamp other) {
        if (seconds != other.seconds) {
            return Long.compare(seconds, other.seconds);
        }
        return Integer.compare(nanoseconds, other.nanoseconds);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Timestamp)) {
            return false;
        }
        return compareTo((Timestamp) other) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(seconds) + nanoseconds;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
    }
}
