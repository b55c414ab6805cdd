package www.echonet.in.dailyrecord;

/**
 * Read-only view of one tenent row, whose fields all come from the intent extras alltenent sends,
 * shown as nonmemberdetail shows them.
 */
public class tenentdetail extends nonmemberdetail {
}
