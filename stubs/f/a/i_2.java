// Stand-in for RxJava 2's Scheduler under its renamed name, handing on to the served
// io.reactivex.Scheduler it wraps.
package f.a;

import io.reactivex.Scheduler;

public class i_2 extends Scheduler {
    private final Scheduler actual;

    public i_2(Scheduler actual) {
        this.actual = actual;
    }

    @Override
    public Worker createWorker() {
        return actual.createWorker();
    }
}
