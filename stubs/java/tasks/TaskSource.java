// Stand-in for the Play services tasks continuation holder (an internal of play-services-tasks):
// the continuation to run and the result it completes.
package tasks;

public class TaskSource {
    public final Object continuation;
    public final Result result = new Result();

    public TaskSource(Object continuation) {
        this.continuation = continuation;
    }

    public static class Result {
        public boolean canceled;
        public Exception exception;
        public Object value;
        public boolean complete;

        public void setCanceled() {
            canceled = true;
            complete = true;
        }

        public void setException(Exception e) {
            exception = e;
            complete = true;
        }

        public void setResult(Object value) {
            this.value = value;
            complete = true;
        }
    }
}
