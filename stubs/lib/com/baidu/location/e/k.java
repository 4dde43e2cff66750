// Stand-in for a class of the location SDK's package com.baidu.location.e that the app's own f
// hands to a pool with a tag: it gives the task that tag, then runs and reports it as h does.
package com.baidu.location.e;

class k implements Runnable {
    private final f task;
    private final String tag;

    k(f task, String tag) {
        this.task = task;
        this.tag = tag;
    }

    @Override
    public void run() {
        task.tag = tag;
        new h(task).run();
    }
}
