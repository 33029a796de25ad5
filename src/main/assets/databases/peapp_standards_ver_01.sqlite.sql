-- peapp_standards_ver_01.sqlite: standards of the Standards Lists menu. Built by DatabaseHandler
-- on first open. standard_category equals the filter of its piping_contents row; web_link is the
-- standard's page, or 'NA' when it has none.
CREATE TABLE piping_standards (_id INTEGER PRIMARY KEY, standard_category TEXT, standard_number TEXT, standard_title TEXT, web_link TEXT DEFAULT 'NA');
INSERT INTO piping_standards (_id, standard_category, standard_number, standard_title, web_link) VALUES
(1, 'ASME', 'ASME B31.1', 'Power Piping', 'https://www.asme.org/codes-standards/find-codes-standards/b31-1-power-piping'),
(2, 'ASME', 'ASME B31.3', 'Process Piping', 'https://www.asme.org/codes-standards/find-codes-standards/b31-3-process-piping'),
(3, 'ASME', 'ASME B16.5', 'Pipe Flanges and Flanged Fittings: NPS 1/2 Through NPS 24 Metric/Inch Standard', 'https://www.asme.org/codes-standards/find-codes-standards/b16-5-pipe-flanges-flanged-fittings-nps-1-2-nps-24-metric-inch-standard'),
(4, 'ASME', 'ASME B16.9', 'Factory-Made Wrought Buttwelding Fittings', 'NA'),
(5, 'ASME', 'ASME B16.11', 'Forged Fittings, Socket-Welding and Threaded', 'NA'),
(6, 'ASME', 'ASME B16.47', 'Large Diameter Steel Flanges: NPS 26 Through NPS 60 Metric/Inch Standard', 'NA'),
(7, 'ASME', 'ASME B36.10M', 'Welded and Seamless Wrought Steel Pipe', 'NA'),
(8, 'ASME', 'ASME B36.19M', 'Stainless Steel Pipe', 'NA'),
(9, 'API', 'API 6D', 'Specification for Pipeline and Piping Valves', 'NA'),
(10, 'API', 'API 570', 'Piping Inspection Code: In-service Inspection, Rating, Repair, and Alteration of Piping Systems', 'NA'),
(11, 'API', 'API 598', 'Valve Inspection and Testing', 'NA'),
(12, 'API', 'API 600', 'Steel Gate Valves - Flanged and Butt-welding Ends, Bolted Bonnets', 'NA'),
(13, 'ASTM', 'ASTM A105/A105M', 'Standard Specification for Carbon Steel Forgings for Piping Applications', 'NA'),
(14, 'ASTM', 'ASTM A106/A106M', 'Standard Specification for Seamless Carbon Steel Pipe for High-Temperature Service', 'NA'),
(15, 'ASTM', 'ASTM A234/A234M', 'Standard Specification for Piping Fittings of Wrought Carbon Steel and Alloy Steel for Moderate and High Temperature Service', 'NA'),
(16, 'ASTM', 'ASTM A312/A312M', 'Standard Specification for Seamless, Welded, and Heavily Cold Worked Austenitic Stainless Steel Pipes', 'NA'),
(17, 'MSS', 'MSS SP-25', 'Standard Marking System for Valves, Fittings, Flanges, and Unions', 'NA'),
(18, 'MSS', 'MSS SP-58', 'Pipe Hangers and Supports - Materials, Design, Manufacture, Selection, Application, and Installation', 'NA'),
(19, 'MSS', 'MSS SP-97', 'Integrally Reinforced Forged Branch Outlet Fittings - Socket Welding, Threaded, and Buttwelding Ends', 'NA');
