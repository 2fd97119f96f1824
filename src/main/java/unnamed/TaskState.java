/*
 * Names four task states: idle, queuing, queued and running.
 */
package unnamed;

public enum TaskState  {
  IDLE,
  QUEUING,
  QUEUED,
  RUNNING;
}
