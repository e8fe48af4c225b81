/*
 * Answers each job start by running performJob on a new thread through JobFinisher and returning
 * true, which tells the system the work goes on after onStartJob returns; onStopJob returning
 * false asks for no reschedule.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * A JobService that does its work on a thread of its own through JobFinisher, which finishes the
 * job once the work is done. The work is the subclass's.
 */
public abstract class JobOwner extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        new Thread(new JobFinisher(this, this, params)).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    public abstract void performJob(JobService service, JobParameters params);
}
