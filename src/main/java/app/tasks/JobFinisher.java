/*
 * Runnable that runs a job's work through its owner and then calls the owner's jobFinished with
 * false, so the finish call only comes after performJob returns.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobFinisher implements Runnable{
    public final JobOwner owner;
    public final JobService service;
    public final JobParameters params;

    public JobFinisher(JobOwner owner, JobService service, JobParameters params) {

        this.owner = owner;
        this.service = service;
        this.params = params;
   }
    @Override
    public void run() {
        owner.performJob(service,params);
        owner.jobFinished(params,false);
    }


}
