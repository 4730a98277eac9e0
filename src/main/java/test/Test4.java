/*
 * Parses a fixed sample JSON response with JSONAnswer and prints what it finds, as a manual check
 * of the parser. The top-level Status and Data tags are fetched by name, each is dumped with
 * print, and then selected children are read with getTag and getValue. Each lookup is guarded by a
 * null or size check, so a missing tag prints a message instead of failing. Any exception from
 * parsing or lookup is caught in main and only reported.
 */
package test;

import com.cyberia.json.JSONAnswer;
import com.cyberia.json.JSONData;

public class Test4 {
	public static void main(String[] args) {
		System.out.println("Empezando a parsear...");
		// The sample has Status with Code, Message and Date, and a Data object whose only keys are
		// DirectSell and SuggestedSell, each holding its own Programs array.
		String StringToParse_ = "{  \"Status\": {    \"Code\": 0,    \"Message\": \"Ok\",    \"Date\": \"2020-05-09T16:58:36.9391951-05:00\"  },  \"Data\": {    \"DirectSell\": {      \"Quotation_Id\": \"7286\",      \"Programs\": [        {          \"Program_id\": 1,          \"Products\": [            {              \"BarCode\": \"7703186031310\",              \"TotalProducts\": 2,              \"Benefits\": null,              \"Pendients\": [                {                  \"Barcode\": \"7703186030108\",                  \"TotalProducts\": 1                }              ]            },            {              \"BarCode\": \"7703186029843\",              \"TotalProducts\": 3,              \"Benefits\": null,              \"Pendients\": [                {                  \"Barcode\": \"7703186030108\",                  \"TotalProducts\": 1                }              ]            }          ]        }      ],      \"QuotationType\": \"SaleDirect\"    },    \"SuggestedSell\": {      \"Quotation_Id\": \"7287\",      \"Programs\": [        {          \"Program_id\": 1,          \"Products\": [            {              \"BarCode\": \"7703186031310\",              \"TotalProducts\": 0,              \"Benefits\": null,              \"Pendients\": [                {                  \"Barcode\": \"7703186030108\",                  \"TotalProducts\": 1                }              ]            },            {              \"BarCode\": \"7703186029843\",              \"TotalProducts\": 0,              \"Benefits\": null,              \"Pendients\": [                {                  \"Barcode\": \"7703186030108\",                  \"TotalProducts\": 1                }              ]            }          ]        }      ],      \"QuotationType\": \"SuggestedSale\"    }  }}";
		// Se parsea la respuesta de ejemplo
		try {
			JSONAnswer answer_ = new JSONAnswer(StringToParse_);
			// A response without top-level tags skips all lookups and prints only the "no tiene
			// tags" message.
			if (answer_.getTags()!=null && answer_.getTags().size()>0) {
				JSONData statusTag_ = answer_.getTag("Status");
				if (statusTag_!=null){
					statusTag_.print("  ");
					// Child entries are read only when Status has values; a Status with no
					// children prints its own message.
					if (statusTag_.getValues()!=null && statusTag_.getValues().size()>0) {
						// sacamos los datos del STATUS
						JSONData tag_ = statusTag_.getTag("Code");
						if (tag_!=null)
							System.out.println("COdigo->"+tag_.getValue());
						tag_ = statusTag_.getTag("Message");
						if (tag_!=null)
							System.out.println("Mensaje->"+tag_.getValue());
						tag_ = statusTag_.getTag("Date");
						if (tag_!=null)
							System.out.println("Fecha->"+tag_.getValue());
					} else
						System.out.println("Tag Status no tiene valores");
				}
				else
					System.out.println("Tag Status no existe");
				// Sacamos la información del tag data
				JSONData dataTag_ = answer_.getTag("Data");
				if (dataTag_!=null){
					dataTag_.print("  ");
					if (dataTag_.getValues()!=null && dataTag_.getValues().size()>0) {
						// Token, Expiration_date and Programs are looked up directly under Data,
						// and none of these keys sits at that level in the sample string.
						JSONData tag_ = dataTag_.getTag("Token");
						if (tag_!=null)
							System.out.println("Token->"+tag_.getValue());
						tag_ = dataTag_.getTag("Expiration_date");
						if (tag_!=null)
							System.out.println("Fecha expiraciOn->"+tag_.getValue());				
						tag_ = dataTag_.getTag("Programs");
						if (tag_!=null){
							System.out.println(tag_.getObjectsArray().size());
							if (tag_.getObjectsArray()!=null && tag_.getObjectsArray().size()>0) {
								for (int j=0;j<tag_.getObjectsArray().size();j++) {
									JSONData curTag_ = tag_.getObjectsArray().get(j);
									// Entries are read by position, so the check needs at least
									// two children and relies on their order.
									if (curTag_!=null && curTag_.getValues().size()>=2) {
										JSONData firstTag_ = curTag_.getValues().get(0);
										JSONData secondTag_ = curTag_.getValues().get(1);
										// The first child must be keyed Program_id and the second
										// name. A sample program object, Program_id followed by
										// Products, would fail the second check and print the
										// 'name' not found message.
										if (firstTag_!=null && firstTag_.getKey()!=null && firstTag_.getKey().equals("Program_id")) {
											if (secondTag_!=null && secondTag_.getKey().equals("name")) {
												System.out.println("Id programa->"+firstTag_.getValue());
												System.out.println("Nombre programa->"+secondTag_.getValue());	
											} else
												System.out.println("Tag 'name' no encontrado");
										} else
											System.out.println("Tag 'Program_id' no encontrado");
									}
								}

							} else
								System.out.println("No hay objectos de programas");
						}
					}
				} else
					System.out.println("Array de objetos de phoneNumbers no existe");
			} else
				System.out.println("Respuesta no tiene tags");
		} catch (Exception e) {
			// The trace is printed and main then ends normally, so a failed parse does not set a
			// non-zero exit status.
			e.printStackTrace();
		}
	}

}
