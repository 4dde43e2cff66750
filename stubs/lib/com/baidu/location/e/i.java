// Stand-in for a class of the location SDK's package com.baidu.location.e that the app's own f
// hands to a pool for a task that a timer may have started: it runs and reports the task as k
// does; whether a timer started it changes nothing in how it runs.
package com.baidu.location.e;

class i extends k {
    i(f task, String tag, boolean isTimer) {
        super(task, tag);
    }
}
