// Stand-in for a class of the location SDK's package com.baidu.location.e that the app's own f
// starts: a thread named after the tag that runs and reports the task as k does.
package com.baidu.location.e;

class j extends Thread {
    j(f task, String tag) {
        super(new k(task, tag), tag);
    }
}
