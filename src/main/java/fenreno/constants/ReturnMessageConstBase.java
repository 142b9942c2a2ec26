package fenreno.constants;

/**
 * Common base of the return message constant classes (XmlDataReturnMessageConst,
 * WebServiceReturnMessageConst, File.ReturnMessageConst, PDFManagerReturnMessageConst).
 */
public class ReturnMessageConstBase {
}
