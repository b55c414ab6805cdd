package www.echonet.in.dailyrecord;

/** The type of filelistclass's unused loadlistadopterx field. */
public class loadlistadopter {
}
