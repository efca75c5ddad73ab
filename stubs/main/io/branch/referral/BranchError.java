// Stand-in for the Branch SDK (io.branch, not served): a failed session or link request.
package io.branch.referral;

public class BranchError {
}
