// Stand-in for a class of the location SDK's package com.baidu.location.e that the app's own f
// hands to a pool: it runs the task, up to task.retries times while a run fails (throws or leaves
// task.errorMsg set), and reports through task.onResult whether the last run succeeded.
package com.baidu.location.e;

class h implements Runnable {
    private final f task;

    h(f task) {
        this.task = task;
    }

    @Override
    public void run() {
        boolean succeeded;
        int runs = 0;
        do {
            runs++;
            task.errorMsg = null;
            try {
                task.run();
            } catch (Exception e) {
                task.errorMsg = String.valueOf(e);
            }
            succeeded = task.errorMsg == null;
        } while (!succeeded && runs < task.retries);
        task.onResult(succeeded);
    }
}
