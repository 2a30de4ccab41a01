/*
 * A concurrent queue of Task2 elements that adds no members.
 */
package app.dispatch3

import concurrency.ConcurrentQueue

class TaskQueue:ConcurrentQueue<Task2>(){

}
