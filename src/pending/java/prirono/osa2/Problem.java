/*
 * Each method reads the wrapped client problem: item names, the message text through
 * Problems.messageOf, and errno.
 */
package prirono.osa2;

// Wrapper class for prirono.client.problem.Problem
public final class Problem {

    public boolean hasProblemId(String problemId) {
        return problem.hasItem(problemId);
    }
    /**
     * True when the wrapped problem has an item named normal.
     */
    public boolean isNormal() {
        return hasProblemId("normal");
    }
    public String getMessage() {
        return prirono.client.problem.Problems.messageOf(problem);
    }
    public int getErrorCode() {
        return problem.errno;
    }
    public Problem(prirono.client.problem.Problem problem) {
        this.problem = problem;
    }
    public String toString() {
        return problem.toString();
    }

    protected final prirono.client.problem.Problem problem;
}
