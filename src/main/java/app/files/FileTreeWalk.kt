package app.files

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import kotlin.io.AccessDeniedException
import kotlin.io.FileWalkDirection

/**
 * A file system element to be visited.
 * Either a file or a directory before/after visiting its children.
 * @param root The file system element of this state.
 */
private sealed class WalkState(val root: File) {
  /** Return next file to walk and remove it from state. */
  abstract fun step(): File?
}

/**
 * State for a single file, which is returned exactly once.
 */
private class SingleFileState(file: File) : WalkState(file) {
  private var visited = false

  /**
   * Lets a start path that is a plain file be yielded once, after which the stack pops it.
   */
  override fun step(): File? = if (visited) {
    null
  } else {
    visited = true
    root
  }
}

/**
 * Base state for a directory whose children are being walked.
 */
private abstract class DirectoryState(rootDir: File) : WalkState(rootDir)

/**
 * Finite state machine implementation of visiting directories and files,
 * incapsulates traversal order [direction] and possible errors ([onFail], [onEnter], [onLeave])
 */
// This implementation is based on DirectoryState trait and keeps a stack of DirectoryState's
class FileTreeWalk constructor(
    private val start: File,
    private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    private val onEnter: ((File) -> Boolean)?,
    private val onLeave: ((File) -> Unit)?,
    private val onFail: ((File, IOException) -> Unit)?,
    private val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {

  /**
   * Each call starts an independent walk with its own stack.
   */
  override fun iterator(): Iterator<File> = WalkIterator()

  private inner class WalkIterator : AbstractIterator<File>() {

    private val stack = ArrayDeque<WalkState>()

    init {
      // A start path that is neither a directory nor a file yields an empty sequence.
      if (start.isDirectory) {
        stack.push(directoryState(start))
      } else if (start.isFile) {
        stack.push(SingleFileState(start))
      } else {
        done()
      }
    }

    override fun computeNext() {
      val nextFile = gotoNext()
      if (nextFile != null) {
        setNext(nextFile)
      } else {
        done()
      }
    }

    // tailrec turns the recursion into a loop, so long runs of pops and pushes do not grow the
    // call stack.
    private tailrec fun gotoNext(): File? {
      // Take next element to visit from the stack
      val state = stack.peek() ?: return null

      val file = state.step()
      if (file == null) {
        // There are no more elements on this DirectoryState, so we pop it up
        stack.pop()
        return gotoNext()
      } else if (file != state.root && file.isDirectory && stack.size < maxDepth) {
        // Push next DirectoryState for the directory
        stack.push(directoryState(file))
        return gotoNext()
      } else return file
    }

    private fun directoryState(root: File): DirectoryState {
      return when (direction) {
        FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(root)
        FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(root)
      }
    }

    /**
     * Directory state for TOP_DOWN traversal.
     *
     * @param rootDir Directory to be walk in this state.
     */
    private inner class TopDownDirectoryState(rootDir: File) : DirectoryState(rootDir) {

      /** Was root visited yet. */
      private var visited = false

      /** Children of this directory, listed on first use. */
      private var children: Array<File>? = null

      /** Current iterator index. */
      private var childIndex = 0

      override fun step(): File? {
        // if this returns null, go to next state at [WalkIterator#gotoNext]
        if (!visited) {

          // if this returns false, go to next state at [WalkIterator#gotoNext]
          if (onEnter?.invoke(root) != false) {

            visited = true
            return root
          } else {
            return null
          }

        } else {
          if (children == null) {
            children = root.listFiles()

            // A failed listing still reaches onLeave below, after the directory itself was already
            // yielded.
            if (children == null) {
              onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
            }

            if (children?.isNotEmpty() ?: false) {
              return children!![childIndex++]
            }
            
          } else if (childIndex < children!!.size) {
            return children!![childIndex++]
          }
        }

        onLeave?.invoke(root)
        return null
      }
    }

    /**
     * Directory state for BOTTOM_UP traversal.
     *
     * @param rootDir Directory to be walk in this state.
     */
    private inner class BottomUpDirectoryState(rootDir: File) : DirectoryState(rootDir) {

      /** Was root visited yet. */
      private var rootVisited = false

      /** Children of this directory, listed on first use. */
      private var children: Array<File>? = null

      /** Current iterator index. */
      private var childIndex = 0

      /** Was iteration failed. */
      private var failed = false

      override fun step(): File? {
        // if this returns null, go to next state at [WalkIterator#gotoNext]
        // Walk children first, before visiting this directory
        if (!failed && children == null) {

          // if this returns false, go to next state at [WalkIterator#gotoNext]
          if (onEnter?.invoke(root) == false) {
            return null
          }

          // Create an array of files in this directory
          children = root.listFiles()
          if (children == null) {
            onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
            // failed prevents listing and onEnter from repeating on later steps. The directory is
            // still yielded and then left.
            failed = true
          }
        }

        val children = children
        if (children != null && childIndex < children.size) {
          return children[childIndex++]
        }

        if (!rootVisited) {
          rootVisited = true
          return root
        } else {
          onLeave?.invoke(root)
          return null
        }
      }
    }
  }
}
