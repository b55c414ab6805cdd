package www.echonet.in.dailyrecord;

/**
 * Read-only view of one employee row, whose fields all come from the intent extras allemp sends,
 * shown as nonmemberdetail shows them.
 */
public class empdetail extends nonmemberdetail {
}
