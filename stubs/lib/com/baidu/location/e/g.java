// Stand-in for a class of the location SDK's package com.baidu.location.e that the app's own f
// starts: a thread that runs and reports the task as h does.
package com.baidu.location.e;

class g extends Thread {
    g(f task) {
        super(new h(task));
    }
}
